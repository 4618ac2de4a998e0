/*
 * Main window of the form. Every menu and toolbar command goes through actionPerformed. A list on
 * the left holds the page captions, and a scrolling panel on the right holds the chosen page's
 * internal frame. The static Paginas must be set before mostrar_paginas fills the list. Selecting
 * a list row or a node in the validation tree calls mostrar_pagina to swap the page shown. Print,
 * clear and validate store their origin in the static contexto before they call into a page.
 * Validation results appear as a tree of groups and messages in one reused non-modal dialog.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

// Janela principal do formulário
public class fmeFrame extends JFrame implements ActionListener
{
	private static final long serialVersionUID = 1L;

	static Font letra = new Font("Dialog", Font.PLAIN, 10);
	static Font letra_bold = new Font("Dialog", Font.BOLD, 10);
	static Font letra_titulo = new Font("Dialog", Font.BOLD, 14);
	static Font letra_titulo1 = new Font("Dialog", Font.BOLD, 16);
	static Font letra_titulo2 = new Font("Dialog", Font.BOLD, 14);
	static Font letra_titulo3 = new Font("Dialog", Font.BOLD, 12);
	static Font letra_pequena = new Font("Dialog", Font.PLAIN, 9);
	static Color color_2 = new Color(128, 128, 128);

	static Icon logoPagina = icone("logoPagina.gif");
	static Icon logoAcerca = icone("logoAcerca.gif");
	static Icon logoUE = icone("logoUE.gif");
	static Icon novaLinha = icone("novaLinha.gif");
	static Icon inserirLinha = icone("inserirLinha.gif");
	static Icon apagarLinha = icone("apagarLinha.gif");
	static Icon copiarLinha = icone("copiarLinha.gif");
	static Icon subirLinha = icone("subirLinha.gif");

	static String title = "SIAC - Formulário de Candidatura";
	static String contexto = "menu";   // "menu": a página toda; "toolbar": o separador escolhido
	/**
	 * Assigned in fmeMain.configure; its tags vector gives the page order, so list index i
	 * corresponds to tags element i.
	 */
	static CPaginas Paginas;

	static Icon icone(String nome)
	{
		// Runs while the class initializes, for each static icon; names resolve relative to the
		// fme package on the class path.
		return new ImageIcon(fmeFrame.class.getResource(nome));
	}

	JList lista = new JList();
	JPanel jPanel_Pagina = new JPanel();
	/**
	 * "" means no page is shown; mostrar_pagina compares against it so it does not reload the page
	 * already shown.
	 */
	String pagina_actual = "";
	JFileChooser jFileChooser = new JFileChooser();
	/**
	 * Created on the first validation and reused afterwards.
	 */
	JDialog jDialog_Validacao = null;

	fmeFrame()
	{
		setTitle(title);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(1000, 750);
		setLocationRelativeTo(null);
		jFileChooser.setFileFilter(new FileNameExtensionFilter("Ficheiros XML (*.xml)", "xml"));

		JMenuBar mb = new JMenuBar();
		JMenu m = menu(mb, "Ficheiro");
		item(m, "Abrir...", "abrir");
		item(m, "Gravar...", "gravar");
		item(m, "Imprimir página", "imprimir menu");
		m.addSeparator();
		item(m, "Sair", "sair");
		m = menu(mb, "Página");
		item(m, "Limpar página", "limpar menu");
		item(m, "Validar página", "validar menu");
		m = menu(mb, "Formulário");
		item(m, "Validar formulário", "formulario menu");
		setJMenuBar(mb);

		JToolBar tb = new JToolBar();
		tb.setFloatable(false);
		botao(tb, "Abrir", "Abrir formulário", "abrir");
		botao(tb, "Gravar", "Gravar formulário", "gravar");
		botao(tb, "Imprimir", "Imprimir página (separador escolhido)", "imprimir toolbar");
		botao(tb, "Validar", "Validar página (separador escolhido)", "validar toolbar");
		botao(tb, "Limpar", "Limpar página (separador escolhido)", "limpar toolbar");

		lista.setFont(letra);
		lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lista.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				int i = lista.getSelectedIndex();
				// The list was filled in Paginas.tags order, so the selected index picks the
				// matching tag.
				if (i >= 0) mostrar_pagina((String) Paginas.tags.elementAt(i));
			}
		});
		// With a null layout the page frame is placed with setBounds in mostrar_pagina, and the
		// panel's preferred size is set there by hand.
		jPanel_Pagina.setLayout(null);
		JScrollPane sp = new JScrollPane(jPanel_Pagina);
		sp.getVerticalScrollBar().setUnitIncrement(18);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(lista), sp);
		split.setDividerLocation(270);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(tb, BorderLayout.NORTH);
		getContentPane().add(split, BorderLayout.CENTER);
	}

	JMenu menu(JMenuBar mb, String s)
	{
		JMenu m = new JMenu(s);
		m.setFont(letra);
		mb.add(m);
		return m;
	}

	void item(JMenu m, String s, String accao)
	{
		JMenuItem i = new JMenuItem(s);
		i.setFont(letra);
		i.setActionCommand(accao);
		i.addActionListener(this);
		m.add(i);
	}

	void botao(JToolBar tb, String s, String dica, String accao)
	{
		JButton b = new JButton(s);
		b.setFont(letra);
		b.setToolTipText(dica);
		b.setActionCommand(accao);
		b.addActionListener(this);
		tb.add(b);
	}

	// accao: "<acção> <contexto>"
	public void actionPerformed(ActionEvent e)
	{
		// Commands have one or two words; a[1] is read only for print, clear and validate. Any
		// other first word ends in validar, where "formulario" means all pages. e.g. "validar
		// toolbar" becomes validar("toolbar", false).
		String[] a = e.getActionCommand().split(" ");
		if (a[0].equals("abrir")) abrir();
		else if (a[0].equals("gravar")) gravar();
		else if (a[0].equals("sair")) System.exit(0);
		else if (a[0].equals("imprimir")) imprimir(a[1]);
		else if (a[0].equals("limpar")) limpar(a[1]);
		else validar(a[1], a[0].equals("formulario"));
	}

	// (re)constrói a navegação a partir das páginas configuradas e mostra a primeira
	void mostrar_paginas()
	{
		Vector v = new Vector();
		for (int i = 0; i < Paginas.tags.size(); i++)
			v.add(Paginas.getCaption((String) Paginas.tags.elementAt(i)));
		// Cleared so that selecting index 0 below redisplays the first page even if it was already
		// the current one.
		pagina_actual = "";
		// Hides results that belong to the page set shown before.
		if (jDialog_Validacao != null) jDialog_Validacao.setVisible(false);
		lista.setListData(v);
		lista.setSelectedIndex(0);
	}

	void mostrar_pagina(String tag)
	{
		// The lista.setSelectedIndex call below re-enters here through the list listener; this
		// check stops it because pagina_actual is already set.
		if (tag.equals(pagina_actual)) return;
		if (pagina() != null) parar_edicao((Component) pagina());   // a página que se deixa não fica com uma célula em edição
		// Must be assigned before the list selection changes, so the re-entrant call returns at
		// the check above.
		pagina_actual = tag;
		lista.setSelectedIndex(Paginas.tags.indexOf(tag));
		JInternalFrame pg = (JInternalFrame) Paginas.getPage(tag);
		Dimension d = ((Pagina_Base) pg).getSize();
		// Adds margins of 30 and 20 pixels, e.g. a 900x600 page gets 930x620 for both the frame
		// bounds and the panel's preferred size.
		d = new Dimension(d.width + 30, d.height + 20);
		((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
		pg.setBounds(0, 0, d.width, d.height);
		pg.setVisible(true);
		// The panel holds one page frame at a time.
		jPanel_Pagina.removeAll();
		jPanel_Pagina.add(pg);
		// Under a null layout the scroll pane learns the page extent only from this preferred
		// size.
		jPanel_Pagina.setPreferredSize(d);
		jPanel_Pagina.revalidate();
		jPanel_Pagina.repaint();
	}

	// termina a edição em curso nas tabelas do componente (como CHTabQuadro.__garbage_stop_editing)
	static void parar_edicao(Component c)
	{
		// Asks the active editor to commit the value being typed.
		if (c instanceof JTable && ((JTable) c).isEditing()) ((JTable) c).getCellEditor().stopCellEditing();
		// Recurses into every child, so tables nested inside panels and scroll panes are reached
		// as well.
		if (c instanceof Container)
			for (Component f : ((Container) c).getComponents()) parar_edicao(f);
	}

	Pagina_Base pagina()
	{
		return Paginas.getPage(pagina_actual);
	}

	void abrir()
	{
		if (jFileChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
		try {
			// Any exception from loading becomes an error dialog showing its message.
			CBData.abrir(jFileChooser.getSelectedFile().getPath());
		} catch (Exception e) {
			erro("Erro ao abrir o ficheiro: "+e.getMessage());
		}
	}

	void gravar()
	{
		if (jFileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
		String f = jFileChooser.getSelectedFile().getPath();
		// e.g. "dados" becomes "dados.xml", while "Dados.XML" is kept as it is.
		if (!f.toLowerCase().endsWith(".xml")) f += ".xml";
		try {
			CBData.gravar(f);
		} catch (Exception e) {
			erro("Erro ao gravar o ficheiro: "+e.getMessage());
		}
	}

	void imprimir(String ctx)
	{
		// Assigned before the call so print_page can read which command asked.
		contexto = ctx;
		pagina().print_page();
	}

	void limpar(String ctx)
	{
		contexto = ctx;
		pagina().clear_page();
		jPanel_Pagina.repaint();
	}

	void erro(String msg)
	{
		JOptionPane.showMessageDialog(this, msg, "Erro", JOptionPane.ERROR_MESSAGE);
	}

	// valida o formulário (todas) ou a página actual; mostra o resultado numa árvore
	void validar(String ctx, boolean todas)
	{
		contexto = ctx;
		// Validating all pages iterates Paginas.tags itself; one page uses a new vector holding
		// only the current tag.
		Vector tags = todas ? Paginas.tags : new Vector();
		if (!todas) tags.add(pagina_actual);
		Vector grps = new Vector();
		int n_erros = 0, n_avisos = 0;
		for (int i = 0; i < tags.size(); i++) {
			CHValid_Grp grp = Paginas.getPage((String) tags.elementAt(i)).validar_pg();
			// The tag is kept in the group so a selection in the tree can lead back to that page.
			grp.pagina = (String) tags.elementAt(i);
			grps.add(grp);
			n_erros += grp.n_erros();
			n_avisos += grp.n_avisos();
		}
		// The root label carries the totals over all validated pages, e.g. "Erros: 3    Avisos:
		// 1".
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Erros: "+n_erros+"    Avisos: "+n_avisos);
		for (int i = 0; i < grps.size(); i++)
			no_grupo(root, (CHValid_Grp) grps.elementAt(i));

		final JTree tree = new JTree(root);
		tree.setFont(letra);
		// getRowCount grows as rows expand, so later passes also open rows revealed by earlier
		// ones, and the whole tree ends up open.
		for (int i = 0; i < tree.getRowCount(); i++) tree.expandRow(i);
		tree.setCellRenderer(new DefaultTreeCellRenderer() {
			private static final long serialVersionUID = 1L;
			public Component getTreeCellRendererComponent(JTree t, Object v, boolean sel, boolean exp, boolean leaf, int row, boolean focus) {
				super.getTreeCellRendererComponent(t, v, sel, exp, leaf, row, focus);
				Object o = ((DefaultMutableTreeNode) v).getUserObject();
				// Messages of type 'W' are blue and any other message is red; group nodes keep the
				// default colour.
				if (o instanceof CHValid_Msg) setForeground(((CHValid_Msg) o).tipo == 'W' ? Color.blue : Color.red);
				return this;
			}
		});
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				DefaultMutableTreeNode n = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
				// Walks up from the selected node to its level-1 ancestor, the page group added
				// directly under the root; selecting the root finds none and does nothing.
				for (; n != null; n = (DefaultMutableTreeNode) n.getParent()) {
					Object o = n.getUserObject();
					if (n.getLevel() == 1) {   // o grupo da página (os registos dos co-promotores indicam IdProm_1)
						mostrar_pagina(((CHValid_Grp) o).getPagina());
						return;
					}
				}
			}
		});
		// Created once; each later validation only replaces the content pane.
		if (jDialog_Validacao == null) {
			jDialog_Validacao = new JDialog(this, "Validação", false);
			jDialog_Validacao.setSize(520, 450);
			jDialog_Validacao.setLocationRelativeTo(this);
		}
		jDialog_Validacao.setContentPane(new JScrollPane(tree));
		// Calling validate after setVisible lays out the new content pane when the dialog is
		// already showing.
		jDialog_Validacao.setVisible(true);
		jDialog_Validacao.validate();
	}

	// grupo com as suas mensagens e subgrupos (só os que têm mensagens)
	void no_grupo(DefaultMutableTreeNode pai, CHValid_Grp grp)
	{
		// A group with zero errors and zero warnings is left out, together with all its subgroups.
		if (grp.n_erros() + grp.n_avisos() == 0) return;
		DefaultMutableTreeNode n = new DefaultMutableTreeNode(grp);
		pai.add(n);
		// Under each group node its messages come first and its subgroups after them.
		for (int i = 0; i < grp.msgs.size(); i++)
			n.add(new DefaultMutableTreeNode(grp.msgs.elementAt(i)));
		for (int i = 0; i < grp.grupos.size(); i++)
			no_grupo(n, (CHValid_Grp) grp.grupos.elementAt(i));
	}
}
