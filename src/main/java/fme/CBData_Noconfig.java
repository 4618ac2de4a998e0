/*
 * Holds the bootstrap parameters in Params, with getHandler handing any path ending in "/Noconfig"
 * to them; iniciar_formulario then picks the configuration file from those values and passes it to
 * fmeMain.configure.
 */
package fme;

import javax.swing.JOptionPane;

class CBData_Noconfig extends XMLDataHandler
{
	public static CBRegisto_Params_Noconfig Params;

	static XMLParser xml_parser=null;

	public CBData_Noconfig()
	{
		Params = new CBRegisto_Params_Noconfig();
		xml_parser = (xml_dh = new XMLParser(this));
	}

	public static void iniciar_formulario()
	{
		String cfgfilename = "";
		String s = Params.getByName("sistema").v;
		String m = "";

		// A sistema of "10" takes the file name from modalidade instead, e.g. modalidade "3" gives
		// fme-config-3.xml.
		if (s.equals("10"))
		{
			m = Params.getByName("modalidade").v;
			cfgfilename = "fme-config-"+m+".xml";
		}
		else
		{
			cfgfilename = "fme-config-"+s+".xml";
		}
		fmeMain.configure(cfgfilename);

		// Setter o campo "sistema"
		CBData.Params.getByName("sistema").setStringValue(CTabelas.SistemaIncentivos.lookup(0,s,1));
	}

	public XMLDataHandler getHandler(String path)
	{
		return path.endsWith("/Noconfig") ? Params : null;
	}

	/**
	 * Only the fme-config tag is acted on: its value is shown and stored in fmeMain.Config.
	 */
	public void xmlValue(String path,String tag,String v)
	{
		if (tag.equals("fme-config"))
		{
			JOptionPane.showMessageDialog(null,"Config: "+v);
			fmeMain.Config = v;
		} // configuração activa
	}

}
