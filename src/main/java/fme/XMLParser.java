/*
 * Reads an XML file with DOM and walks it depth-first. An element that holds child elements fires
 * xmlBegin and is walked with getHandler's handler, or with the current one when that returns
 * null. A leaf element fires xmlValue with its text. Paths grow as "/root/child". The root element
 * fires no event of its own.
 */
package fme;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class XMLParser
{
	XMLDataHandler root;

	XMLParser(XMLDataHandler root)
	{
		this.root = root;
	}

	void parse(String fileName) throws Exception
	{
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);   // sem DOCTYPE: nenhuma entidade externa é lida
		Element e = f.newDocumentBuilder().parse(new File(fileName)).getDocumentElement();
		percorrer(e,"/"+e.getTagName(),root);
	}

	void percorrer(Element e,String path,XMLDataHandler h)
	{
		for (Node n = e.getFirstChild(); n!=null; n = n.getNextSibling())
		{
			if (!(n instanceof Element)) continue;
			Element c = (Element)n;
			String p = path+"/"+c.getTagName();
			// The check counts descendants at any depth, not just direct children.
			if (c.getElementsByTagName("*").getLength()>0)
			{
				h.xmlBegin(p);
				XMLDataHandler hc = h.getHandler(p);
				percorrer(c,p,hc!=null ? hc : h);
			}
			else h.xmlValue(p,c.getTagName(),c.getTextContent());
		}
	}
}
