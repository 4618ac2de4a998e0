/*
 * Binds the single text area of the Indic page and validates only its length. Empty text is
 * accepted, and text longer than 32000 characters adds one message to the given or newly created
 * group.
 */
package fme;

class CBRegisto_IndicTxt extends CBRegisto {
  Frame_Indic P;

  public String getPagina() { return "Indic"; }

  CBRegisto_IndicTxt() {
    tag="TxtIndic";
    P=(Frame_Indic)fmeFrame.Paginas.getPage("Indic");
    if (P==null) return;
    started=true;

    Campos.add(new CHCampo_TextArea("texto", P.getJTextArea_Fundam(), this));
  }

  //---------------------------------------------------------------------------
  // VALIDACAO :
  //---------------------------------------------------------------------------

  CHValid_Grp validar(CHValid_Grp err_list)
  {
    if (err_list==null) err_list= new CHValid_Grp(this, "Observações - Pressupostos, Fontes de informação e bases de cálculo");

    // Reads the area first, so the length checked is what is on screen now.
    extract();

    String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

    if (getByName("texto").isEmpty() == false && getByName("texto").v.length()>32000)
      err_list.add_msg(new CHValid_Msg("texto", erro));

    return err_list;
  }

}
