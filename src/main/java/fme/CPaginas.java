/*
 * Creates one page object per configured entry, in configuration order, so CParseConfig.parse must
 * already have filled paginas and params; tags and paginas stay index-aligned for getPage.
 */
package fme;

import java.util.HashMap;
import java.util.Vector;

// Páginas configuradas, por ordem, com a sua etiqueta (tag) e título
class CPaginas
{
	Vector tags = new Vector(), paginas = new Vector();
	HashMap captions = new HashMap();

	CPaginas()
	{
		for (int i = 0; i < CParseConfig.paginas.size(); i++) {
			String[] p = (String[]) CParseConfig.paginas.elementAt(i);
			Pagina_Base pg;
			try {
				// The class name is resolved inside package fme; any failure, including a class
				// that is not a Pagina_Base, aborts construction.
				pg = (Pagina_Base) Class.forName("fme."+p[2]).newInstance();
			} catch (Exception e) {
				throw new RuntimeException("Página "+p[2], e);
			}
			pg.set_params(p[0], (HashMap) CParseConfig.params.elementAt(i));
			tags.add(p[0]);
			paginas.add(pg);
			captions.put(p[0], p[1]);
		}
	}

	Pagina_Base getPage(String tag)
	{
		int i = tags.indexOf(tag);
		return i < 0 ? null : (Pagina_Base) paginas.elementAt(i);
	}

	String getCaption(String tag)
	{
		return (String) captions.get(tag);
	}
}
