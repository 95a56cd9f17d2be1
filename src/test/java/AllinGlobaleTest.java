import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AllinGlobaleTest
{
	// con IDENTITY, d=3 ed e=1: un gap lungo 2 costa 3+1, non 3+3
	@Test
	public void gapAffineCostaDPiuEPerOgniEstensione()
	{
		verifica("WAAW", "WW", -2, "W--W"); // gap interno
		verifica("AAW", "W", -3, "--W");    // gap iniziale, sul bordo
	}

	private static void verifica(String alfa, String beta, int punteggio, String rigaBeta)
	{
		Sequenza a = new Sequenza("alfa"), b = new Sequenza("beta");
		a.impostaAminoacidi(alfa);
		b.impostaAminoacidi(beta);
		AllinGlobale g = new AllinGlobale(a, b, new IDENTITY(), new Penalitue0Gap(3, 1));
		g.eseguiAllineamento();
		assertEquals(punteggio, g.maxPunteggio());
		assertEquals(rigaBeta, g.percorsoOttimo()[2]);
	}
}
