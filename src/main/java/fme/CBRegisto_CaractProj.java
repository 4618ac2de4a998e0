/*
 * Binds the two long text areas of the CaractProj page, diagnosis and descriptive memory, and
 * validates each one. Empty text gets the generic "%o" message, and text over 32000 characters
 * gets the shorten message.
 */
package fme;

class CBRegisto_CaractProj extends CBRegisto {
  Frame_CaractProj P;

  public String getPagina() { return "CaractProj"; }

  CBRegisto_CaractProj() {
    tag="CaractProj";
    P=(Frame_CaractProj)fmeFrame.Paginas.getPage("CaractProj");
    // Without the page the registo stays unstarted and has no fields.
    if (P==null) return;
    started=true;

    Campos.add(new CHCampo_TextArea("diagnostico", P.getJTextArea_Diagnostico(), this));
    Campos.add(new CHCampo_TextArea("mem_desc", P.getJTextArea_MemDesc(), this));
  }

  //---------------------------------------------------------------------------
  // VALIDACAO :
  //---------------------------------------------------------------------------

  CHValid_Grp validar_1(CHValid_Grp err_list) {
    if (err_list==null) err_list= new CHValid_Grp(this, "Diagnóstico");
    return validar_texto(err_list, "diagnostico");
  }

  CHValid_Grp validar_2(CHValid_Grp err_list) {
    if (err_list==null) err_list= new CHValid_Grp(this, "Memória Descritiva");
    return validar_texto(err_list, "mem_desc");
  }

  /**
   * Shared by validar_1 and validar_2, which create the group only when given null, so callers can
   * collect both into one group. extract runs first so the check sees what is on screen; exactly
   * 32000 characters passes and 32001 fails.
   */
  CHValid_Grp validar_texto(CHValid_Grp err_list, String t) {
    extract();

    String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

    if (getByName(t).isEmpty())
      err_list.add_msg(new CHValid_Msg(t, "%o"));
    else if (getByName(t).v.length()>32000)
      err_list.add_msg(new CHValid_Msg(t, erro));

    return err_list;
  }
}
