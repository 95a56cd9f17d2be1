/*
 * Checks that blanks are trimmed and lowercase is raised, and that "HEBAG" is rejected with -1.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SequenzaTest
{
	@Test
	public void impostaAminoacidiPulisceEControllaLeLettere()
	{
		Sequenza s = new Sequenza("x");
		assertEquals(0, s.impostaAminoacidi("  heAg \t"));
		assertEquals("HEAG", s.leggiSequenza());
		assertEquals(-1, s.impostaAminoacidi("HEBAG"));
	}
}
