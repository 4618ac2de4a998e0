/*
 * Accepts four-digit year, two-digit month and two-digit day. The strict parser rejects
 * well-formed but impossible values, such as month 13, and blank input is valid as "".
 */
package fme;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// data aaaa-mm-dd
class CFType_Data extends CFType
{
	CFType_Data()
	{
		msg = "Data inválida (aaaa-mm-dd)";
	}

	String validar(String s)
	{
		s = s.trim();
		if (s.length()==0) return "";
		return parse_date(s)==null ? null : s;
	}

	// null se vazia ou inválida
	static Date parse_date(String s)
	{
		if (!s.matches("\\d{4}-\\d{2}-\\d{2}")) return null;
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		// Without this, out-of-range parts would roll over into a later date instead of failing.
		f.setLenient(false);
		try
		{
			return f.parse(s);
		}
		catch (ParseException e)
		{
			return null;
		}
	}
}
