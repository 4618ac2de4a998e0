package fme;

// validador: validar devolve o valor canónico ("" se vazio) ou null se inválido (msg explica)
abstract class CFType
{
	String msg = "";

	String validar(String s) { return s; }

	// texto mostrado para um valor canónico
	String formatar(String v) { return v; }
}
