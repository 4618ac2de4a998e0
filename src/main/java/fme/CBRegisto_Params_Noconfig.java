package fme;

import javax.swing.JTextField;

/**
 *  Sistema de incentivos (código) e modalidade lidos do ficheiro antes de escolher a configuração
 */
class CBRegisto_Params_Noconfig extends CBRegisto
{
	CBRegisto_Params_Noconfig()
	{
		tag = "Noconfig";
		started = true;

		Campos.add(new CHCampo_Text("sistema",new JTextField(),null));
		Campos.add(new CHCampo_Text("modalidade",new JTextField(),null));
	}
}
