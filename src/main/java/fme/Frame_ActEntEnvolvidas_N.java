/*
 * Builds a page with one tab per activity, each tab wrapping a Frame_ActEntEnvolvidas sub-page
 * made by nova_pagina, and sends print, clear and validate requests either to every activity or
 * only to the selected tab. The choice depends on fmeFrame.contexto: when it equals "toolbar" only
 * the selected tab index is used, otherwise each row of CBData.ActLista is visited by index. Tab
 * index i and row index i in CBData.ActLista are treated as the same activity throughout, so tabs
 * have to be inserted in row order. Switching tabs makes the matching row current through
 * CBData.ActLista.on_row.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class Frame_ActEntEnvolvidas_N extends JInternalFrame implements Pagina_Base
{

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	public JTabbedPane jTabbedPane = null;

	/**
	 * Page key set by set_params; it supplies the caption in validar_pg and is copied into each
	 * sub-page before printing.
	 */
	String tag = "";

	/**
	 * This is the default constructor
	 */
	public Frame_ActEntEnvolvidas_N()
	{
		super();
		initialize();
	}

	/**
	 * Returns a fixed 660x650 whatever setSize was given, and getJTabbedPane sizes the tab area
	 * from it.
	 */
	public Dimension getSize()
	{
		return new Dimension(660,650);
	}

	/**
	 * Only the tag is kept; params is ignored.
	 */
	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new java.awt.Dimension(2147483647, 2147483647));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{

			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new java.awt.Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			jLabel_Titulo
					.setText("   CARACTERIZAÇÃO DO PROJECTO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new java.awt.Rectangle(578, 5, 76, 35));

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());

			jContentPane.add(getJTabbedPane(), null);
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
		}
		return jContentPane;
	}

	/**
	 * Each sub-page is found by asking the tab's wrapper panel for the child at (100, 100), which
	 * lies inside the 680x1400 frame that nova_pagina places at (0, 0); the cast fails if anything
	 * else sits there. Outside the toolbar context there must be at least as many tabs as rows in
	 * CBData.ActLista.dados.
	 */
	public void print_page()
	{
		if (!fmeFrame.contexto.equals("toolbar"))
		{
			for (int i = 0; i < CBData.ActLista.dados.size(); i++)
			{
				Component p = getJTabbedPane().getComponentAt(i);
				p = p.getComponentAt(100, 100);
				Frame_ActEntEnvolvidas frame = (Frame_ActEntEnvolvidas) p;
				frame.tag = tag;
				frame.print_page();
			}
			return;
		}
		// contexto toolbar
		int i = getJTabbedPane().getSelectedIndex();
		{
			Component p = getJTabbedPane().getComponentAt(i);
			p = p.getComponentAt(100, 100);
			Frame_ActEntEnvolvidas frame = (Frame_ActEntEnvolvidas) p;
			frame.tag = tag;
			frame.print_page();
		}
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page()
	{
		if (!fmeFrame.contexto.equals("toolbar"))
		{
			// For every row, the description record and the entities table at the same index are
			// both cleared.
			for (int i = 0; i < CBData.ActLista.dados.size(); i++)
			{
				((CBRegisto_ActDescricao) CBData.ActLista.Lista_Descricao
						.elementAt(i)).Clear();
				((CBTabela_ActEntEnvolvidas) CBData.ActLista.Lista_ActEntEnvolvidas
						.elementAt(i)).Clear();
			}
			return;
		}
		// contexto toolbar
		int i = getJTabbedPane().getSelectedIndex();

		((CBRegisto_ActDescricao) CBData.ActLista.Lista_Descricao.elementAt(i))
				.Clear();
		((CBTabela_ActEntEnvolvidas) CBData.ActLista.Lista_ActEntEnvolvidas
				.elementAt(i)).Clear();

		// After clearing, the activity name, start date and end date held in the list for the
		// selected row are read back and passed to on_update again with the same values.
		String actividade = CBData.ActLista.getColValue("activ_d", i);
		CBData.ActLista.on_update("activ_d", i, actividade);

		String dt_inicio = CBData.ActLista.getColValue("data_ini", i);
		CBData.ActLista.on_update("data_ini", i, dt_inicio);

		String dt_fim = CBData.ActLista.getColValue("data_fim", i);
		CBData.ActLista.on_update("data_fim", i, dt_fim);
	}

	/**
	 * Rows that isRowEmpty reports as empty are skipped, and each checked row gets the suffix " -
	 * nº " plus its one-based number, so index 2 yields " - nº 3". The toolbar branch validates
	 * the entities table before the description, the reverse of the all-rows branch, which changes
	 * the order of messages in grp.
	 */
	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		if (!fmeFrame.contexto.equals("toolbar"))
		{
			for (int i = 0; i < CBData.ActLista.Lista_Descricao.size(); i++)
			{
				if (!CBData.ActLista.isRowEmpty(i))
				{
					String na = new String(" - nº " + (i + 1));
					grp.add_grp(((CBRegisto_ActDescricao) CBData.ActLista.Lista_Descricao
							.elementAt(i)).validar(null, na));
					grp.add_grp(((CBTabela_ActEntEnvolvidas) CBData.ActLista.Lista_ActEntEnvolvidas
							.elementAt(i)).validar(null, na));
				}
			}
			return grp;
		}

		// contexto toolbar
		int i = getJTabbedPane().getSelectedIndex();
		if (!CBData.ActLista.isRowEmpty(i))
		{
			String na = new String(" - nº " + (i + 1));

			grp.add_grp(((CBTabela_ActEntEnvolvidas) CBData.ActLista.Lista_ActEntEnvolvidas
					.elementAt(i)).validar(null, na));

			grp.add_grp(((CBRegisto_ActDescricao) CBData.ActLista.Lista_Descricao
					.elementAt(i)).validar(null, na));
		}

		return grp;
	}

	public JTabbedPane getJTabbedPane()
	{
		if (jTabbedPane == null)
		{
			jTabbedPane = new JTabbedPane();
			// With getSize at 660x650 the tab area is 670 wide and 600 high, starting 50 pixels
			// down, below the title row.
			jTabbedPane.setBounds(new Rectangle(0, 50, getSize().width + 10,
					getSize().height - 50));
			jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
			jTabbedPane.setFont(fmeFrame.letra);
			jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
			jTabbedPane.addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent evt)
				{
					// activar a actividade seleccionada na lista Identificação
					// das Actividades do Projecto
					JTabbedPane jtp = (JTabbedPane) evt.getSource();
					int sel = jtp.getSelectedIndex();
					try
					{
						// Any exception thrown by on_row is discarded, so a failed row change
						// never leaves the listener; sel is -1 when no tab is selected.
						CBData.ActLista.on_row(sel);
					} catch (Exception e)
					{
					}
				}
			}

			);
		}
		return jTabbedPane;
	}

	/**
	 * Removes the sub-page's internal-frame title bar, calls its tirar_titulo, wraps it in a
	 * null-layout panel at (0, 0) and inserts that panel as tab s at index n. The cast assumes a
	 * BasicInternalFrameUI delegate. It uses the jTabbedPane field directly, which the constructor
	 * has already built through getJContentPane.
	 */
	public Frame_ActEntEnvolvidas nova_pagina(String s, int n)
	{
		Frame_ActEntEnvolvidas pg = new Frame_ActEntEnvolvidas();
		Dimension d = pg.getSize();
		pg.setPreferredSize(d);
		pg.setBounds(new Rectangle(0, 0, 680, 1400));
		((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
		pg.setVisible(true);
		pg.tirar_titulo();
		JPanel jp = new JPanel();
		jp.setLayout(null);
		jp.setBounds(new java.awt.Rectangle(0, 0, 680, 1400));
		jp.add(pg, null);
		jp.setBorder(BorderFactory.createEmptyBorder());
		jTabbedPane.insertTab(s, null, jp, null, n);
		jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		return pg;
	}

} // @jve:decl-index=0:visual-constraint="10,10"
