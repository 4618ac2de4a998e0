/*
 * Checks the CFLib validators. validar returns the normalised value for accepted input, null for
 * rejected input and an empty string for empty input. The _0, _S and _S0 variants differ in
 * whether they accept zero and negative values.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Test;

public class ValidadoresTest
{
	@Test
	public void datas()
	{
		// Surrounding spaces are trimmed before the date is checked.
		assertEquals("2024-02-29",CFLib.VLD_DATA.validar(" 2024-02-29 "));
		assertEquals("",CFLib.VLD_DATA.validar(""));
		// 2023 is not a leap year, so 29 February is rejected.
		assertNull(CFLib.VLD_DATA.validar("2023-02-29"));
		assertNull(CFLib.VLD_DATA.validar("29-02-2024"));
		assertEquals("Data inválida (aaaa-mm-dd)",CFLib.VLD_DATA.msg);
		assertNotNull(CFType_Data.parse_date("2024-01-31"));
		assertNull(CFType_Data.parse_date(""));
	}

	@Test
	public void formatos()
	{
		assertEquals("2024-12",CFLib.VLD_ANO_MES.validar("2024-12"));
		assertNull(CFLib.VLD_ANO_MES.validar("2024-13"));
		assertEquals("1000-001",CFLib.VLD_COD_POSTAL.validar("1000-001"));
		assertNull(CFLib.VLD_COD_POSTAL.validar("1000001"));
		assertEquals("ana.silva@exemplo.pt",CFLib.VLD_EMAIL.validar("ana.silva@exemplo.pt"));
		assertNull(CFLib.VLD_EMAIL.validar("ana@exemplo"));
	}

	@Test
	public void nif()
	{
		assertEquals("123456789",CFLib.VLD_NIF.validar("123456789"));
		// Changing only the last digit makes the NIF fail, so that digit is checked against the
		// others.
		assertNull(CFLib.VLD_NIF.validar("123456780"));
		assertNull(CFLib.VLD_NIF.validar("12345678"));
	}

	@Test
	public void inteiros()
	{
		assertEquals("12",CFLib.VLD_INT.validar("12"));
		// VLD_INT rejects zero, while VLD_NUM_0 accepts it.
		assertNull(CFLib.VLD_INT.validar("0"));
		assertNull(CFLib.VLD_INT.validar("1,5"));
		assertEquals("0",CFLib.VLD_NUM_0.validar("0"));
		assertNull(CFLib.VLD_NUM_0.validar("-1"));
	}

	@Test
	public void valores()
	{
		// Dots are read as thousands separators and the comma as the decimal mark, and the result
		// uses a dot with trailing zeros dropped: "1.234,50" becomes 1234.5.
		assertEquals("1234.5",CFLib.VLD_VALOR.validar("1.234,50"));
		assertEquals("1234.5",CFLib.VLD_VALOR.validar("1234,5"));
		assertEquals("1234.5",CFLib.VLD_VALOR.validar("1234.5"));
		// formatar does the reverse, with grouping and two decimals.
		assertEquals("1.234,50",CFLib.VLD_VALOR.formatar("1234.5"));
		assertNull(CFLib.VLD_VALOR.validar("0"));
		assertNull(CFLib.VLD_VALOR.validar("12a"));
		assertEquals("0",CFLib.VLD_VALOR_0.validar("0"));
		assertNull(CFLib.VLD_VALOR_0.validar("-1"));
		// VLD_VALOR_S accepts negatives but not zero, and S0 accepts both.
		assertEquals("-2.5",CFLib.VLD_VALOR_S.validar("-2,5"));
		assertNull(CFLib.VLD_VALOR_S.validar("0"));
		assertEquals("0",CFLib.VLD_VALOR_S0.validar("0,00"));
	}

	@Test
	public void percentagens()
	{
		assertEquals("100",CFLib.VLD_PERC.validar("100"));
		assertNull(CFLib.VLD_PERC.validar("0"));
		// Values above 100 are rejected, even by a fraction.
		assertNull(CFLib.VLD_PERC.validar("100,01"));
		assertEquals("0",CFLib.VLD_PERC_0.validar("0"));
		assertNull(CFLib.VLD_PERC_0.validar("101"));
	}
}
