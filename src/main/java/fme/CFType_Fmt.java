package fme;

// texto com formato fixo (expressão regular)
class CFType_Fmt extends CFType
{
	String re;

	CFType_Fmt(String msg,String re)
	{
		this.msg = msg;
		this.re = re;
	}

	String validar(String s)
	{
		s = s.trim();
		if (s.length()==0) return "";
		return s.matches(re) ? s : null;
	}
}
