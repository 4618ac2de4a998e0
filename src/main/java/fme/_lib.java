/*
 * Static helpers that escape XML values, convert between stored numeric text and doubles, format
 * amounts for display and split page captions at " - ".
 */
package fme;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class _lib
{
	// <tag>valor</tag> e fim de linha
	static String xml_encode(String tag,String v)
	{
		// "&" is replaced first so the entities added after it are not escaped a second time.
		v = v.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;");
		return "<"+tag+">"+v+"</"+tag+">\n";
	}

	static int numUnNull(String s) { return (int)to_double(s); }

	/**
	 * Rounds to two decimals, e.g. 3.14159 gives 314.159, then 314, then 3.14.
	 */
	static double round(double d) { return Math.round(d*100)/100.0; }

	// 0 se vazio ou inválido
	static double to_double(String s)
	{
		try
		{
			return Double.parseDouble(s);
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	// forma guardada: "1234.5"
	static String to_string(double d)
	{
		if (Double.isNaN(d) || Double.isInfinite(d)) return Double.toString(d);
		// e.g. 1234.50 gives "1234.5"; toPlainString keeps 1000 as "1000" where stripTrailingZeros
		// alone would give 1E+3.
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	// forma mostrada: "1.234,50"
	static String to_format(double d)
	{
		DecimalFormatSymbols s = new DecimalFormatSymbols();
		s.setDecimalSeparator(',');
		s.setGroupingSeparator('.');
		return new DecimalFormat("#,##0.00",s).format(d);
	}

	// legenda da página: "<pagina> - <titulo>"
	static String get_titulo(String caption)
	{
		// Only the first " - " splits, so "A - B - C" has title "B - C" and page "A".
		int i = caption.indexOf(" - ");
		return i<0 ? caption : caption.substring(i+3);
	}

	static String get_pagina(String caption)
	{
		int i = caption.indexOf(" - ");
		return i<0 ? "" : caption.substring(0,i);
	}
}
