package fme;

// validador: validar devolve o valor canónico ("" se vazio) ou null se inválido (msg explica)
abstract class CFType
{
	String msg = "";

	abstract String validar(String s);

	// texto mostrado para um valor canónico
	String formatar(String v) { return v; }
}
