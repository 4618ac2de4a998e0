/*
 * Keeps validation messages as a tree: a group holds its own messages and child groups, and
 * counting walks the whole tree.
 */
package fme;

import java.util.Vector;

// grupo de mensagens de validação (página, registo ou tabela)
class CHValid_Grp
{
	String titulo = "";
	String pagina = "";
	XMLDataHandler owner;
	Vector grupos = new Vector();
	Vector msgs = new Vector();

	CHValid_Grp(String caption)
	{
		titulo = caption;
	}

	CHValid_Grp(XMLDataHandler owner,String titulo)
	{
		this.owner = owner;
		this.titulo = titulo;
	}

	void add_msg(CHValid_Msg m) { msgs.add(m); }

	void add_grp(CHValid_Grp g) { grupos.add(g); }

	int n_erros() { return contar('E'); }

	int n_avisos() { return contar('W'); }

	/**
	 * Adds each child group's count, recursively, to this group's own matches, so n_erros ('E')
	 * and n_avisos ('W') cover every nested level.
	 */
	int contar(char tipo)
	{
		int n = 0;
		for (int i = 0; i<msgs.size(); i++) if (((CHValid_Msg)msgs.elementAt(i)).tipo==tipo) n++;
		for (int i = 0; i<grupos.size(); i++) n += ((CHValid_Grp)grupos.elementAt(i)).contar(tipo);
		return n;
	}

	/**
	 * The owner's page is used when an owner was set; otherwise the pagina field, which is empty
	 * unless assigned.
	 */
	String getPagina() { return owner!=null ? owner.getPagina() : pagina; }

	public String toString() { return titulo; }
}
