/*
 * Binds the commitment-declarations page to five checkbox fields and an observations text area,
 * and checks that each declaration is answered. Construction either looks the page up by name or
 * takes a frame directly. Both paths then run initialize(), which builds the fields and sets
 * started last.
 */
package fme;

class CBRegisto_Decl extends CBRegisto {
  Frame_Decl P;
  
  public String getPagina() { return "Decl"; }
      
  CBRegisto_Decl() {
    P=(Frame_Decl)fmeFrame.Paginas.getPage("Decl");
    // Without the page nothing is built and started stays unset.
    if (P==null) return;
    initialize();
  }
  
  /**
   * Lets a caller supply the frame instead of the named page lookup; f must be non-null because
   * initialize() reads its checkboxes.
   */
  CBRegisto_Decl(Frame_Decl f) {
    P = f;
    initialize();
  }
  
  void initialize() {
    tag="Declaracoes";

    CHCampo_Opt opt_g_1 = new CHCampo_Opt("geral_1",this);
    // geral_1 is a yes/no pair, with "1" paired to Sim and "0" to Nao in the order added. The
    // remaining four declarations list only "1".
    opt_g_1.setOptions("1","0");
    opt_g_1.addComponent(P.getjCheckBox_Geral_1_Sim());
    opt_g_1.addComponent(P.getjCheckBox_Geral_1_Nao());
    opt_g_1.dummy = P.jCheckBox_Geral_1_Clear;
    Campos.add(opt_g_1);
    
    String opt_v_1[]={"1"};
    CHCampo_Opt opt_g_2 = new CHCampo_Opt("geral_2",opt_v_1,this);
    opt_g_2.addComponent(P.getjCheckBox_Geral_2_Sim());
    opt_g_2.dummy = P.jCheckBox_Geral_2_Clear;
    Campos.add(opt_g_2);
    
    CHCampo_Opt opt_el_1 = new CHCampo_Opt("eleg_1",opt_v_1,this);
    opt_el_1.addComponent(P.getjCheckBox_Eleg_1_Sim());
    opt_el_1.dummy = P.jCheckBox_Eleg_1_Clear;
    Campos.add(opt_el_1);
    
    CHCampo_Opt opt_el_2 = new CHCampo_Opt("eleg_2",opt_v_1,this);
    opt_el_2.addComponent(P.getjCheckBox_Eleg_2_Sim());
    opt_el_2.dummy = P.jCheckBox_Eleg_2_Clear;
    Campos.add(opt_el_2);
    
    CHCampo_Opt opt_o_1 = new CHCampo_Opt("obrig_1",opt_v_1,this);
    opt_o_1.addComponent(P.getjCheckBox_Obrig_1_Sim());
    opt_o_1.dummy = P.jCheckBox_Obrig_1_Clear;
    Campos.add(opt_o_1);
    
    Campos.add(new CHCampo_TextArea("observacoes", P.getJTextArea_Obs(), null));
    started=true;
  }
  
  void on_update(String tag) {
  }
    
  //---------------------------------------------------------------------------
  // VALIDACAO :
  //---------------------------------------------------------------------------  
      
  
  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list==null) err_list= new CHValid_Grp(this, "Declarações de Compromisso");
    
    extract();
    
    // Each of the five declaration fields is tested with isEmpty and reported on its own, numbered
    // by section.
    if (getByName("geral_1").isEmpty())
      err_list.add_msg(new CHValid_Msg("geral_1", "1. Geral (1) - %o"));
    
    if (getByName("geral_2").isEmpty())
      err_list.add_msg(new CHValid_Msg("geral_2", "1. Geral (2) - %o"));
    
    if (getByName("eleg_1").isEmpty())
      err_list.add_msg(new CHValid_Msg("eleg_1", "2. Condições de Admissão do Beneficiário e do Projecto (1) - %o"));
    
    if (getByName("eleg_2").isEmpty())
      err_list.add_msg(new CHValid_Msg("eleg_2", "2. Condições de Admissão do Beneficiário e do Projecto (2) - %o"));
    
    if (getByName("obrig_1").isEmpty())
      err_list.add_msg(new CHValid_Msg("obrig_1", "3. Obrigações das Entidades Beneficiárias (1) - %o"));
    
    String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";  
  
    // Observations are optional; only a length above 32000 characters is reported.
    if (getByName("observacoes").isEmpty() == false && getByName("observacoes").v.length()>32000)
      err_list.add_msg(new CHValid_Msg("observacoes", erro));

    return err_list;
  }
  
}
