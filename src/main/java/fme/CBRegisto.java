/*
 * Keeps a page's fields in Campos and moves their values between the Swing components, the field
 * values and XML. extract copies the components into the values. xmlPrint extracts first, then
 * writes each field as an encoded tag followed by whatever on_xml adds. xmlValue routes a loaded
 * tag to the field of that name.
 */
package fme;

import java.util.Vector;

// registo: lista de campos (CHCampo) ligados aos componentes de uma página
class CBRegisto extends XMLDataHandler
{
	String tag = "";
	boolean started = false;
	Vector Campos = new Vector();

	/**
	 * Linear search that returns the first field with a matching tag, or null, so callers that
	 * dereference the result need a tag that was added.
	 */
	CHCampo getByName(String name)
	{
		for (int i = 0; i<Campos.size(); i++)
			if (((CHCampo)Campos.elementAt(i)).tag.equals(name)) return (CHCampo)Campos.elementAt(i);
		return null;
	}

	// ler os componentes para os valores
	void extract()
	{
		for (int i = 0; i<Campos.size(); i++) ((CHCampo)Campos.elementAt(i)).extract();
	}

	void Clear()
	{
		for (int i = 0; i<Campos.size(); i++) ((CHCampo)Campos.elementAt(i)).clear();
	}

	void on_update(String tag) {}

	String on_xml(String tag) { return ""; }

	void after_open() {}

	public String xmlPrint()
	{
		extract();
		String s = "";
		for (int i = 0; i<Campos.size(); i++)
		{
			CHCampo c = (CHCampo)Campos.elementAt(i);
			s += _lib.xml_encode(c.tag,c.v)+on_xml(c.tag);
		}
		return s;
	}

	public void xmlValue(String path,String tag,String v)
	{
		// Tags with no matching field are ignored, so unknown XML elements are dropped.
		CHCampo c = getByName(tag);
		if (c!=null) c.setStringValue(v);
	}
}
