/*
 * Reads the configuration XML into static state: hconfig settings plus two index-aligned vectors,
 * one String[] per page and one parameter map per page, which CPaginas consumes. Each parse
 * replaces the earlier contents.
 */
package fme;

import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// Leitura do ficheiro de configuração (recurso fme-config-*.xml)
class CParseConfig
{
	static HashMap hconfig = new HashMap();
	static Vector paginas = new Vector();   // String[] {tag, caption, classe}
	static Vector params = new Vector();    // HashMap de parâmetros de cada página

	static void parse(String resourceName)
	{
		Element root;
		try {
			// A missing resource or malformed XML is wrapped in a RuntimeException before anything
			// is cleared, so the previous configuration is left as it was.
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(CParseConfig.class.getResourceAsStream(resourceName)).getDocumentElement();
		} catch (Exception e) {
			throw new RuntimeException("Erro na configuração "+resourceName, e);
		}
		hconfig.clear();
		paginas.clear();
		params.clear();
		// Only the first hconfig element is read; each child element's name maps to its text, and
		// a repeated name keeps the last value.
		NodeList l = ((Element) root.getElementsByTagName("hconfig").item(0)).getChildNodes();
		for (int i = 0; i < l.getLength(); i++)
			if (l.item(i).getNodeType() == Node.ELEMENT_NODE)
				hconfig.put(l.item(i).getNodeName(), l.item(i).getTextContent());
		l = root.getElementsByTagName("pagina");
		for (int i = 0; i < l.getLength(); i++) {
			Element p = (Element) l.item(i);
			paginas.add(new String[] { p.getAttribute("tag"), p.getAttribute("caption"), p.getAttribute("classe") });
			HashMap h = new HashMap();
			NodeList lp = p.getElementsByTagName("param");
			for (int j = 0; j < lp.getLength(); j++)
				h.put(((Element) lp.item(j)).getAttribute("nome"), ((Element) lp.item(j)).getAttribute("valor"));
			params.add(h);
		}
	}
}
