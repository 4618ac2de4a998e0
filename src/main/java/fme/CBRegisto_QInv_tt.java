/*
 * Prints both investment tables' XML together, or nothing while QInv_CP is unstarted.
 */
package fme;

class CBRegisto_QInv_tt extends CBRegisto {
	CBRegisto_QInv_tt() {
		tag="Inv";
	}
	
	public String xmlPrint() {
		if (CBData.QInv_CP.started) return(CBData.QInv.xmlPrint()+CBData.QInv_CP.xmlPrint());
		return "";
	}
}
