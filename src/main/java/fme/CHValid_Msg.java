/*
 * One validation message; every constructor expands each %o in the text, and row and col stay -1
 * unless the four-argument constructor supplies a cell.
 */
package fme;

// mensagem de validação: tipo 'E' erro, 'W' aviso
class CHValid_Msg
{
	String tag, texto;
	char tipo = 'E';
	int row = -1, col = -1;

	CHValid_Msg(String tag,String text)
	{
		this.tag = tag;
		texto = text.replace("%o","Preenchimento obrigatório");
	}

	CHValid_Msg(String tag,char type,String text)
	{
		this(tag,text);
		tipo = type;
	}

	CHValid_Msg(String tag,String text,int row,int col)
	{
		this(tag,text);
		this.row = row;
		this.col = col;
	}

	public String toString() { return texto; }
}
