/*
 * Holds the free-text justification of how indirect costs are assigned to the project, taken from
 * the CustosInd page, and validates it. The text is mandatory only when the CustosInd data registo
 * has content, and it is always limited to 32000 characters.
 */
package fme;

class CBRegisto_CustosIndTxt extends CBRegisto {
  Frame_CustosInd P;
  
  public String getPagina() { return "CustosInd"; }  
      
  CBRegisto_CustosIndTxt() {
    tag="TxtCustosInd";
    P=(Frame_CustosInd)fmeFrame.Paginas.getPage("CustosInd");
    if (P==null) return;
    started=true;
    
    Campos.add(new CHCampo_TextArea("texto", P.getJTextArea_Fundam(), this));
  }
  
  //---------------------------------------------------------------------------
  // VALIDACAO :
  //---------------------------------------------------------------------------  
  
  CHValid_Grp validar(CHValid_Grp err_list) 
  {
    if (err_list==null) err_list= new CHValid_Grp(this, "Fundamentação da metodologia de afectação dos custos indirectos ao projecto");
  
    extract();
  
    String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";  

    // Only when CBData.CustosInd is not empty is a missing text reported.
    if (CBData.CustosInd.isEmpty()==false && getByName("texto").isEmpty())
          err_list.add_msg(new CHValid_Msg("texto", "%o"));
           
    if (getByName("texto").isEmpty() == false && getByName("texto").v.length()>32000)
      err_list.add_msg(new CHValid_Msg("texto", erro));

    
    return err_list;
    
  }
  
}
