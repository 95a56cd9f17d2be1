/**
 * Holds the inputs shared by both alignments. eseguiAllineamento must run before maxPunteggio or
 * percorsoOttimo, which read the matrices it fills.
 */
public abstract class Allineamento
{
private Sequenza a;
private Sequenza b;
private MatriceSostituzione mat;
private Penalitue0Gap pg;
  
public Allineamento (Sequenza sequenza1, Sequenza sequenza2, MatriceSostituzione matrice, Penalitue0Gap penalitàGap) // passo le sequenze di aminoacidi
	{
	a = sequenza1; b = sequenza2; mat = matrice; pg = penalitàGap;
	}

public Sequenza sequenza1()
	{
	return a;
	}
public Sequenza sequenza2()
	{
	return b;
	}
	
public MatriceSostituzione matriceSostituzione()
	{
	return mat;
	}
	
public Penalitue0Gap penalitàGap()
	{
	return pg;
	}
	
public abstract void eseguiAllineamento(); // calcolo punteggi e puntatori
public abstract int maxPunteggio(); // punteggio più elevato
public abstract String[] percorsoOttimo(); // stringa che rappresenta il percorso dei punteggi ottimi
}
