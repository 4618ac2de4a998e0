/*
 * Maps the first project page's controls to named fields: designation, ambito, modality, domain,
 * dates, month count, investment totals and a training yes/no. on_update keeps n_meses derived
 * from the two dates, refreshes the company table when ambito changes, and blanks area and
 * typology rows whose domain no longer matches the chosen one. on_xml adds description elements
 * for the coded combo values. Three validar steps check required fields, date order and the
 * training answer, and Clear keeps the investment totals.
 */
package fme;

class CBRegisto_DadosProjecto extends CBRegisto {
  /* referencia para a primeira pagina do projecto */
  public Frame_Proj_1 P07;

  public String getPagina() { return "Proj_1"; }
      
  CBRegisto_DadosProjecto() {
    tag="DadosProjecto";
    P07=(Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
    // If the page is missing the constructor returns before adding fields, and started stays
    // unset.
    if (P07==null) return;
    started=true;
    
   //------------------------------
   //Texto - ds_Designacao
   //------------------------------

    Campos.add(new CHCampo_Text("designacao", P07.getJTextField_Designacao(), null, this));
 
    //------------------------------
    // Opcoes - ds_CaracProj - Ambito
    //------------------------------
    CHCampo_Opt opt_c = new CHCampo_Opt("ambito",this);
    // Values follow the order of the boxes added next: "1" for Individual and "2" for CoPromocao.
    // Other registos test ambito against "2" to detect co-promotion.
    opt_c.setOptions("1","2");
    opt_c.addComponent(P07.getJCheckBox_Individual());
    opt_c.addComponent(P07.getJCheckBox_CoPromocao());
    opt_c.dummy=P07.jCheckBox_AmbitoClear;
    Campos.add(opt_c);
    
    //---------------------------------------
    // Combo-boxes - Modalidade e dominio
    //---------------------------------------

    Campos.add(new CHCampo_Combo("modalidade","ModProj", P07.getJComboBox_Modalidade(),this));
    Campos.add(new CHCampo_Combo("dominio","Dominios",P07.getJComboBox_Dominio(),this));

    //---------------------------------------
    // Data, Duracao Investimento
    //---------------------------------------
    
    Campos.add(new CHCampo_Text("dt_inicio", P07.getJTextField_Inicio(), CFLib.VLD_DATA, this));
    // Whatever is typed here is overwritten by on_update whenever either date changes.
    Campos.add(new CHCampo_Text("n_meses", P07.getJTextField_Meses(), CFLib.VLD_VALOR_S, this));
    Campos.add(new CHCampo_Text("dt_fim", P07.getJTextField_Fim(), CFLib.VLD_DATA, this));
 
    Campos.add(new CHCampo_Text("inv_geral", P07.getJTextField_InvQInv(), CFLib.VLD_VALOR, null));
    Campos.add(new CHCampo_Text("inv_custos", P07.getJTextField_InvCustosInd(), CFLib.VLD_VALOR, null));
    Campos.add(new CHCampo_Text("inv_pessoal", P07.getJTextField_InvPessoal(), CFLib.VLD_VALOR, null));
    Campos.add(new CHCampo_Text("investimento", P07.getJTextField_InvTotal(), CFLib.VLD_VALOR, null));

    CHCampo_Opt opt_forma = new CHCampo_Opt("formacao",this);
    opt_forma.setOptions("1","0");
    opt_forma.addComponent(P07.getJCheckBox_Sim());
    opt_forma.addComponent(P07.getJCheckBox_Nao());
    opt_forma.dummy=P07.jCheckBox_FormacaoClear;
    Campos.add(opt_forma);
    
  
  }


  //---------------------------------------------------------------------------
  // RESET :
  //---------------------------------------------------------------------------  
  void Clear() {
    // Every field except the four investment totals is cleared. The test is by tag, so a new
    // investment field must be added to this list to survive Clear.
    for (int i=0;i<Campos.size();i++)
      if (!((CHCampo)Campos.elementAt(i)).tag.equals("investimento") && 
              !((CHCampo)Campos.elementAt(i)).tag.equals("inv_geral") &&
              !((CHCampo)Campos.elementAt(i)).tag.equals("inv_custos") && 
              !((CHCampo)Campos.elementAt(i)).tag.equals("inv_pessoal"))
        ((CHCampo)Campos.elementAt(i)).clear();
  }

  //---------------------------------------------------------------------------
  // ON UPDATE :
  //---------------------------------------------------------------------------  
  void on_update(String tag) {
    
    // A change of ambito calls CTabelas.Empresas.refresh(), so the company table is refreshed
    // after the individual/co-promotion choice changes.
    if (tag.equals("ambito")) {  
      CTabelas.Empresas.refresh();
    }

    if (tag.equals("dt_inicio") || tag.equals("dt_fim")) {
      String dt_inicio = getByName("dt_inicio").v;
      String dt_fim = getByName("dt_fim").v;
      // The string comparison orders dates only because both use the fixed year-month-day layout
      // that n_meses slices. An empty date, or an end before the start, blanks n_meses instead of
      // producing a negative count.
      if (dt_inicio.length()==0 || dt_fim.length()==0 || dt_fim.compareTo(dt_inicio)<0) {
        getByName("n_meses").setStringValue("");
      } else {
        // The fractional month count is stored through Double.toString, e.g. 1.8709677419354838
        // for the example traced in n_meses.
        getByName("n_meses").setStringValue(Double.toString(n_meses(dt_inicio, dt_fim)));
      }
    }

    
   // Each non-blank area and typology row whose looked-up domain differs from the new one is
   // blanked. Its on_update is fired and its table view is revalidated and repainted. If the
   // domain is cleared to an empty string, every row whose lookup is non-empty is wiped.
   if (tag.equals("dominio"))
    {
      // Apagar as areas que não pertencem ao dominio escolhido
      String dominio=getByName("dominio").getStringValue();
      for (int i = 0; i < CBData.Areas.dados.size(); i++) 
      {
          String area = CBData.Areas.getColValue("area", i);
          if (area.equals("")==false)
          {
            // The result of AreasInterv.lookup(0, area, 2) is what is compared with the selected
            // domain; typologies below use TipoProj.lookup with 3 as last argument in the same
            // way.
            String dominio_a=CTabelas.AreasInterv.lookup(0,area,2);
            if (dominio_a.equals(dominio)==false)
            {
                CBData.Areas.setColValue("area",i,"");
                // on_update runs with the blank value after setColValue, so the Areas registo's
                // own update handling sees the cleared row.
                CBData.Areas.on_update("area",i,"");
                CBData.Areas.handler.j.revalidate();
                CBData.Areas.handler.j.repaint();
            }    
          }    
      }  
      
      
      // Apagar as tipologias que não pertencem ao dominio escolhido
      
      for (int i = 0; i < CBData.Tipologia.dados.size(); i++) 
      {
          String tip = CBData.Tipologia.getColValue("tipologia", i);
          if (tip.equals("")==false)
          {
            String dominio_t=CTabelas.TipoProj.lookup(0,tip,3);
            if (dominio_t.equals(dominio)==false)
            {
                CBData.Tipologia.setColValue("tipologia",i,"");
                CBData.Tipologia.on_update("tipologia",i,"");
                CBData.Tipologia.handler.j.revalidate();
                CBData.Tipologia.handler.j.repaint();
            }    
          }    
      }    
    } 
  }
  

  // calcula numero de meses aproximadamente
  double n_meses(String dt_inicio, String dt_fim) {
    // Dates must have the year at characters 0-3, the month at 5-6 and the day at 8-9. A shorter
    // or non-numeric string throws from substring or parseInt.
    int ano_i=Integer.parseInt(dt_inicio.substring(0,4));
    int ano_f=Integer.parseInt(dt_fim.substring(0,4));
    int mes_i=Integer.parseInt(dt_inicio.substring(5,7));
    int mes_f=Integer.parseInt(dt_fim.substring(5,7));
    int dia_i=Integer.parseInt(dt_inicio.substring(8,10));
    int dia_f=Integer.parseInt(dt_fim.substring(8,10));
    
    // Counts whole months strictly between the start and end months, e.g. months 1 and 3 of the
    // same year give 0*12 + (3-1-1) = 1.
    double d, n_meses=(ano_f-ano_i)*12+(mes_f-mes_i-1);
    
    double mes=mes_i;
    d=0;
    // The start month adds the share of its days from dia_i to month end, e.g. day 15 of a 31-day
    // month adds (31-15+1)/31 = 17/31 ≈ 0.548.
    if (mes==1 || mes==3 || mes==5 || mes==7 || mes==8 || mes==10 || mes==12) d=31;
    if (mes==4 || mes==6 || mes==9 || mes==11) d=30;
    // February gets 29 days whenever the year is divisible by 4 and 28 otherwise; only
    // divisibility by 4 is tested.
    if (mes==2 && ano_i%4==0) d=29; 
    if (mes==2 && ano_i%4!=0) d=28; 
    n_meses+=(d-dia_i+1)/d;
    
    mes=mes_f;
    if (mes==1 || mes==3 || mes==5 || mes==7 || mes==8 || mes==10 || mes==12) d=31;
    if (mes==4 || mes==6 || mes==9 || mes==11) d=30;
    if (mes==2 && ano_f%4==0) d=29;
    if (mes==2 && ano_f%4!=0) d=28;
    // The end month adds dia_f over its length: day 10 of a 31-day month adds 10/31 ≈ 0.323, so
    // the example totals about 1.871. Within one month the base is -1, e.g. days 1 to 30 of a
    // 30-day month give -1 + 30/30 + 30/30 = 1.
    n_meses+=dia_f/d;
    
    return n_meses;
  }
      
  //---------------------------------------------------------------------------
  // XML :
  //---------------------------------------------------------------------------  
  
  String on_xml(String tag) {
    String c;
    String s="";
    
    // Each coded combo is exported as an extra *_d element carrying the table's description, or as
    // an empty element when nothing is selected. Any other tag yields an empty string.
    if (tag.equals("dominio")) {
      c=getByName(tag).getStringValue();
      if (c.length()==0) s+="<dominio_d/>\n";
      else s+=_lib.xml_encode("dominio_d", CTabelas.Dominios.getDesign(c));
    }
    
    if (tag.equals("modalidade")) {
      c=getByName(tag).getStringValue();
      if (c.length()==0) s+="<modalidade_d/>\n";
      else s+=_lib.xml_encode("modalidade_d", CTabelas.ModProj.getDesign(c));
    }    
    
    return s;
  }
  
  //---------------------------------------------------------------------------
  // VALIDACAO :
  //---------------------------------------------------------------------------  
  
  //---------------------------
  // Caracteristicas do Projecto
  //---------------------------
  
  CHValid_Grp validar_1(CHValid_Grp err_list) {
     
    if (err_list==null) err_list= new CHValid_Grp(this, "Descrição e Tipologia do Projecto");
  
    extract();
  
      if (getByName("designacao").isEmpty()) err_list.add_msg(new CHValid_Msg("designacao","Designação do Projecto - %o"));
      if (getByName("ambito").isEmpty()) err_list.add_msg(new CHValid_Msg("ambito","Âmbito de actuação do Projecto - %o"));
      if (getByName("modalidade").isEmpty()) err_list.add_msg(new CHValid_Msg("modalidade","Modalidade - %o"));     
      if (getByName("dominio").isEmpty()) err_list.add_msg(new CHValid_Msg("dominio","Domínio - %o"));

      // Areas and Tipologia validate into this same group, so their messages appear under this
      // heading together with the four required fields.
      CBData.Areas.validar(err_list);
      CBData.Tipologia.validar(err_list);
      
     return err_list; 
  }
  
  //----------------------------------------------------------------------------
  
  CHValid_Grp validar_2(CHValid_Grp err_list) {
    if (err_list==null) err_list= new CHValid_Grp(this, "Calendarização");
  
    extract();

    if (getByName("dt_inicio").isEmpty()) err_list.add_msg(new CHValid_Msg("dt_inicio", "Data de Início - %o"));
    if (getByName("dt_fim").isEmpty()) err_list.add_msg(new CHValid_Msg("dt_fim", "Data de Fim - %o"));
    
    // Empty dates are already reported above. The order check runs only when both parse_date
    // results are non-null.
    java.util.Date dt_inicio = CFLib.VLD_DATA.parse_date(getByName("dt_inicio").v);
    java.util.Date dt_fim = CFLib.VLD_DATA.parse_date(getByName("dt_fim").v);
    
    // Equal dates pass; only an end strictly before the start is reported, and the message is
    // attached to dt_inicio.
    if (dt_inicio != null && dt_fim != null && dt_fim.before(dt_inicio))
      err_list.add_msg(new CHValid_Msg("dt_inicio", "Data de Início não pode ser posterior à Data de Fim"));
      
    
    return err_list;
  }
  
  CHValid_Grp validar_3(CHValid_Grp err_list) {
    if (err_list==null) err_list= new CHValid_Grp(this, "Investimentos em Formação de Recursos Humanos");
  
    // The training answer is required whatever the ambito, and the check is on the raw value v
    // rather than isEmpty().
    extract();
    
            
      //--------------------------
      // Checkbox - Pretende...
      //--------------------------    
      if (getByName("formacao").v.equals(""))
          err_list.add_msg(new CHValid_Msg("formacao", "Pretende apresentar um Programa de Formação associado ao projecto? - %o"));

    return err_list;
  }
    

}
