/*
 * Binds the cooperation-list page's controls to named fields in Campos: a declaration checkbox
 * taken from the ActLista page, a yes/no protocol pair and a justification text area. Three
 * validar steps then check them. Each step calls extract() before reading values, and decides what
 * is required from other registos: the ActLista n_emp sum and the DadosProjecto ambito value,
 * where "2" is the co-promotion choice. Clear leaves the declaracao field untouched.
 */
package fme;

class CBRegisto_Coop extends CBRegisto {
  Frame_ListaCoop P;
  
  public String getPagina() { return "ListaCoop"; }  
      
  CBRegisto_Coop() {
    tag="Coop";
    // When the page cannot be found the constructor returns early, leaving started unset and
    // Campos without fields.
    P=(Frame_ListaCoop)fmeFrame.Paginas.getPage("ListaCoop");
    if (P==null) return;
    started=true;

     //===================================
     // Checkbox Declaracao
     //===================================
     
     String opt_v[]={"1"};

      // Single-value option: only "1" is listed, so the field holds either that value or nothing.
      CHCampo_Opt opt = new CHCampo_Opt("declaracao",opt_v,this);
      opt.addComponent(((Frame_ActLista)fmeFrame.Paginas.getPage("ActLista")).getJCheckBox_Declaracao());
      opt.dummy=((Frame_ActLista)fmeFrame.Paginas.getPage("ActLista")).jCheckBox_DeclaracaoClear;
      Campos.add(opt);
     
      //--------------------------
      // Checkbox Protocolo Cooperação
      //--------------------------
      CHCampo_Opt opt_f = new CHCampo_Opt("protocolo",this);
      // Values are listed in the same order the Sim and Nao boxes are added below, pairing "1"
      // with Sim and "0" with Nao.
      opt_f.setOptions("1","0");
      opt_f.addComponent(P.getJCheckBox_Sim());
      opt_f.addComponent(P.getJCheckBox_Nao());
      opt_f.dummy=P.jCheckBox_ProtocoloClear;
      Campos.add(opt_f);

      //--------------------------
      // Factores - campo texto
      //--------------------------
      Campos.add(new CHCampo_TextArea("fundamento", P.getJTextArea_Fundam(), this));
  }

  // a declaracao nao e apagada
  void Clear() {
    // Fields are matched by tag, so renaming the declaracao tag would let it be cleared with the
    // rest.
    for (int i=0;i<Campos.size();i++)
      if (!((CHCampo)Campos.elementAt(i)).tag.equals("declaracao"))
        ((CHCampo)Campos.elementAt(i)).clear();
      
  }
  
    void on_update(String tag) {
  }
  
  //---------------------------------------------------------------------------
  // VALIDACAO :
  //---------------------------------------------------------------------------  

  CHValid_Grp validar_1(CHValid_Grp err_list) {
    // A group is built only when the caller passes null; otherwise messages are appended to the
    // caller's group.
    if (err_list==null) err_list= new CHValid_Grp(this, "Declaro estar em condições de efectuar a verificação...");
  
    // The declaration becomes mandatory only while CBData.ActLista.getSum("n_emp") is positive,
    // e.g. a single row with 3 gives 3 > 0 and an empty box is reported.
    extract();
  
            
      //--------------------------
      // Checkbox - declaracao
      //--------------------------    
      if (getByName("declaracao").isEmpty() && CBData.ActLista.getSum("n_emp")>0)
          err_list.add_msg(new CHValid_Msg("declaracao", "%o"));
      
     return err_list;
  
  }

  CHValid_Grp validar_2(CHValid_Grp err_list) {
    if (err_list==null) err_list= new CHValid_Grp(this, "Protocolo de cooperação");
  
    extract();
  
     //--------------------------
     // CheckBox Protocolo (so em co-promocao)
     //--------------------------     

     if (getByName("protocolo").v.equals("") && CBData.DadosProjecto.getByName("ambito").v.equals("2"))
           err_list.add_msg(new CHValid_Msg("protocolo", "Existe protocolo de cooperação entre os diversos co-promotores? - %o"));
                                                                                                                
     // Mirror of the previous check: with ambito "2" the protocol must be answered, and with any
     // other ambito, including empty, an answered protocol is reported as not to be filled.
     if (getByName("protocolo").v.equals("") == false && CBData.DadosProjecto.getByName("ambito").v.equals("2")==false)
           err_list.add_msg(new CHValid_Msg("protocolo", "Existe protocolo de cooperação entre os diversos co-promotores? - Neste Caso Não Preenche"));
          
          return err_list; 
  }

//----------------------------------------------------------------------------

  CHValid_Grp validar_3(CHValid_Grp err_list) {
    if (err_list==null) err_list= new CHValid_Grp(this, "Factores que induziram a opção pela modalidade de projecto em co-promoção");
  
    extract();
  
    String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";  
  
    // With ambito other than "2" a non-empty text is reported, and with ambito "2" an empty text
    // is reported; the else keeps at most one of these two messages.
    if (getByName("fundamento").isEmpty() == false && CBData.DadosProjecto.getByName("ambito").v.equals("2")==false)
          err_list.add_msg(new CHValid_Msg("empty", "Neste Caso Não Preenche"));  
    else if (getByName("fundamento").isEmpty() && CBData.DadosProjecto.getByName("ambito").v.equals("2"))    
        err_list.add_msg(new CHValid_Msg("fundamento", "%o"));
           
    // The 32000-character limit is checked on its own, so an over-long text can add a second
    // message alongside an ambito one.
    if (getByName("fundamento").isEmpty() == false && getByName("fundamento").v.length()>32000)
      err_list.add_msg(new CHValid_Msg("fundamento", erro));
          
    return err_list;
  }
  
}
