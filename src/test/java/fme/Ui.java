package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

// Ajudas partilhadas pelos testes que usam as páginas como o utilizador
final class Ui
{
	// o que fmeMain.main faz (sem mostrar a janela): sistema e modalidade escolhem a configuração
	static void iniciar()
	{
		// The configuration is chosen from sistema and modalidade, so both must be set before
		// iniciar_formulario.
		new CBData_Noconfig();
		CBData_Noconfig.Params.getByName("sistema").setStringValue("10");
		CBData_Noconfig.Params.getByName("modalidade").setStringValue("SIAC");
		CBData_Noconfig.iniciar_formulario();
	}

	/**
	 * Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment, not
	 * here.
	 */
	@SuppressWarnings("unchecked")
	static <T> T pg(String tag) { return (T)fmeFrame.Paginas.getPage(tag); }

	// o utilizador entra no campo, escreve e sai
	static void escrever(JTextComponent c, String s)
	{
		// The listeners are called directly, so no visible window or real focus is needed. Entry
		// runs before the text changes, and the exit handlers see the new text.
		for (FocusListener l : c.getFocusListeners()) l.focusGained(new FocusEvent(c, FocusEvent.FOCUS_GAINED));
		c.setText(s);
		for (FocusListener l : c.getFocusListeners()) l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
	}

	// tags das mensagens da validação
	static String msgs(CHValid_Grp g)
	{
		String s = "";
		// Each tag is followed by ";", the last one included. Nested groups come after the group's
		// own messages, depth first, e.g. "A;B;C;".
		for (int i = 0; i<g.msgs.size(); i++) s += ((CHValid_Msg)g.msgs.elementAt(i)).tag+";";
		for (int i = 0; i<g.grupos.size(); i++) s += msgs((CHValid_Grp)g.grupos.elementAt(i));
		return s;
	}

	// responde ao próximo diálogo com o botão cujo texto contém b: clica (no EDT) a cada 50 ms até o diálogo fechar (10 s no máximo).
	// Só clica com o diálogo visto (com o tree lock: o componentShown do JOptionPane, que repõe o valor, já está na fila, antes
	// do clique) e o EDT dentro do seu ciclo modal (fechado antes, o show() que o abriu ficaria à espera para sempre).
	static void responder(final String b)
	{
		// This runs on its own thread because the modal show() blocks the caller. It is a daemon
		// so a leftover thread cannot keep the JVM alive.
		Thread t = new Thread(() -> {
			JDialog d = null;
			for (long fim = System.currentTimeMillis()+10000; System.currentTimeMillis()<fim; dormir())
			{
				// d is fixed at the first matching dialog; once it stops showing the thread ends.
				if (d!=null && !d.isShowing()) return;
				for (Window w : Window.getWindows())
					if (d==null && w instanceof JDialog && mostrado(w) && botao(w, b)!=null) d = (JDialog)w;
				final JButton x = d==null ? null : botao(d, b);
				if (x!=null) try { SwingUtilities.invokeAndWait(() -> { if (modal()) x.doClick(); }); } catch (Exception e) { }
			}
		});
		t.setDaemon(true);
		t.start();
	}

	static boolean mostrado(Window w) { synchronized (w.getTreeLock()) { return w.isShowing(); } }

	static boolean modal()
	{
		// A WaitDispatchSupport frame on the stack means the EDT is pumping a modal loop. This
		// depends on that JDK class name.
		for (StackTraceElement e : Thread.currentThread().getStackTrace()) if (e.getClassName().startsWith("java.awt.WaitDispatchSupport")) return true;
		return false;
	}

	static void dormir() { try { Thread.sleep(50); } catch (InterruptedException e) { } }

	static JButton botao(Container c, String b)
	{
		for (Component x : c.getComponents())
		{
			// Matches on a substring of the text and returns the first hit in depth-first order.
			if (x instanceof JButton && ((JButton)x).getText().contains(b)) return (JButton)x;
			JButton y = x instanceof Container ? botao((Container)x, b) : null;
			if (y!=null) return y;
		}
		return null;
	}
}
