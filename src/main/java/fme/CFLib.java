/*
 * Shared validator instances used by fields and table columns: dates, year-month, postal code,
 * e-mail, tax number and numeric ranges.
 */
package fme;

// validadores dos campos e colunas
class CFLib
{
	static CFType_Data VLD_DATA = new CFType_Data();

	static CFType VLD_ANO_MES = new CFType_Fmt("Data inválida (aaaa-mm)","\\d{4}-(0[1-9]|1[0-2])");
	static CFType VLD_COD_POSTAL = new CFType_Fmt("Código postal inválido (dddd-ddd)","\\d{4}-\\d{3}");
	static CFType VLD_EMAIL = new CFType_Fmt("E-mail inválido","[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

	// 9 dígitos, o último é o dígito de controlo
	static CFType VLD_NIF = new CFType_Fmt("NIF inválido","\\d{9}") {
		String validar(String s)
		{
			s = super.validar(s);
			if (s==null || s.length()==0) return s;
			int t = 0;
			// Weights run from 9 down to 2 on the first eight digits. e.g. 123456789 gives t =
			// 156, 156 % 11 = 2 and c = 9, which matches the last digit. Remainders 0 and 1 give c
			// of 11 and 10, both read as check digit 0.
			for (int i = 0; i<8; i++) t += (s.charAt(i)-'0')*(9-i);
			int c = 11-t%11;
			return (c>=10 ? 0 : c)==s.charAt(8)-'0' ? s : null;
		}
	};

	// inteiro, negativo, zero, máximo
	static CFType VLD_INT = new CFType_Num("Número inteiro inválido (maior que 0)",true,false,false,Double.MAX_VALUE);
	static CFType VLD_NUM_0 = new CFType_Num("Número inteiro inválido (0 ou maior)",true,false,true,Double.MAX_VALUE);
	static CFType VLD_VALOR = new CFType_Num("Valor inválido (maior que 0)",false,false,false,Double.MAX_VALUE);
	static CFType VLD_VALOR_0 = new CFType_Num("Valor inválido (0 ou maior)",false,false,true,Double.MAX_VALUE);
	static CFType VLD_VALOR_S = new CFType_Num("Valor inválido (diferente de 0)",false,true,false,Double.MAX_VALUE);
	static CFType VLD_VALOR_S0 = new CFType_Num("Valor inválido",false,true,true,Double.MAX_VALUE);
	/**
	 * Up to 100 inclusive; zero is rejected here and allowed in VLD_PERC_0.
	 */
	static CFType VLD_PERC = new CFType_Num("Percentagem inválida (maior que 0 e até 100)",false,false,false,100);
	static CFType VLD_PERC_0 = new CFType_Num("Percentagem inválida (0 a 100)",false,false,true,100);
}
