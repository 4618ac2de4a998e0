/*
 * Wraps the observations text area of the EntidadesAT page as a single field named texto and
 * validates only its length.
 */
package fme;

class CBRegisto_EntidadesATTxt extends CBRegisto {
  Frame_EntidadesAT P;
  
  public String getPagina() { return "EntidadesAT"; }  
      
  CBRegisto_EntidadesATTxt() {
    tag="TxtEntidadesAT";
    P=(Frame_EntidadesAT)fmeFrame.Paginas.getPage("EntidadesAT");
    // A missing page returns before started is set or the field is added.
    if (P==null) return;
    started=true;
    
    Campos.add(new CHCampo_TextArea("texto", P.getJTextArea_Obs(), this));
  }
  
  //---------------------------------------------------------------------------
  // VALIDACAO :
  //---------------------------------------------------------------------------  
  
  CHValid_Grp validar(CHValid_Grp err_list) 
  {
    if (err_list==null) err_list= new CHValid_Grp(this, "Observações");
  
    extract();
  
    String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";  
  
    // The text is optional; an entry longer than 32000 characters adds one message.
    if (getByName("texto").isEmpty() == false && getByName("texto").v.length()>32000)
      err_list.add_msg(new CHValid_Msg("texto", erro));
      
    return err_list;
  }
  
}
