package fme;

// recebe os eventos do XMLParser
class XMLDataHandler
{
	XMLParser xml_dh;

	// início de um elemento que contém outros elementos
	public void xmlBegin(String path) {}

	// elemento simples: tag e texto
	public void xmlValue(String path,String tag,String v) {}

	// handler que recebe os eventos abaixo de path (null = o próprio)
	public XMLDataHandler getHandler(String path) { return null; }

	public String getPagina() { return ""; }
}
