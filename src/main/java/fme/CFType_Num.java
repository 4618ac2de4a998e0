/*
 * Validates and normalises numbers typed in Portuguese or plain notation, under integer, sign,
 * zero and maximum limits.
 */
package fme;

// números: aceita "1234,5", "1234.5" e "1.234,50"; guarda "1234.5"
class CFType_Num extends CFType
{
	boolean inteiro, sinal, zero;
	double max;

	CFType_Num(String msg,boolean inteiro,boolean sinal,boolean zero,double max)
	{
		this.msg = msg;
		this.inteiro = inteiro;
		this.sinal = sinal;
		this.zero = zero;
		this.max = max;
	}

	String validar(String s)
	{
		s = s.trim();
		if (s.length()==0) return "";
		// A comma marks Portuguese notation, so dots become thousands separators: "1.234,50" turns
		// into "1234.50". With no comma a dot stays the decimal point.
		if (s.indexOf(',')>=0) s = s.replace(".","").replace(',','.');
		if (!s.matches("-?\\d+(\\.\\d*)?")) return null;
		double d = Double.parseDouble(s);
		// && binds tighter than ||, so each clause is a separate reason to reject.
		if (inteiro && d!=Math.rint(d) || !sinal && d<0 || !zero && d==0 || d>max) return null;
		return _lib.to_string(_lib.round(d));
	}

	String formatar(String v)
	{
		return inteiro || v.length()==0 ? v : _lib.to_format(_lib.to_double(v));
	}
}
