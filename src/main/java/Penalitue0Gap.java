/** Classe che definisce una penalità affine dei gap.
	Può essere di 2 tipi:
	<ul><li> DIFFERENZIATA: costo del gap d + e * lunghezza;
		<ul><li> d specifica il costo della creazione del gap;
			<li> e specifica il costo dell'estensione di un gap già esistente;
		</ul>
		<li> FISSA: costo del gap = d * n
	</ul>
	@see MatriceSostituzione
 */
public class Penalitue0Gap
{
  /**
	* penalità fissa.
	*/
	public static final int FISSA = 1;

  /**
	* penalità differenziata.
	*/
	public static final int DIFFERENZIATA = 2;

	private int tipo;
	private int d;
	private int e;


	/**
		* Costruttore.
		* @param costoCreazioneGap è il valore del parametro d
		* @param costoEstensioneGap è il valore del parametro e
	 */
	public Penalitue0Gap(int costoCreazioneGap, int costoEstensioneGap) 
	{
		d = costoCreazioneGap; e = costoEstensioneGap;
		// The type comes only from comparing d and e: (11, 1) gives DIFFERENZIATA, while (4, 4)
		// gives FISSA. Neither value is checked for sign.
		if (d == e) tipo = FISSA; else tipo = DIFFERENZIATA;
	}
 
	/**
		* Restituisce il tipo di penalità (differenziata o fissa).
		* @return il valore del parametro tipo: (1=FISSO, 2=DIFFERENZIATO)
	 */
	public int tipoPenalità() { return tipo; }

	/**
		* Restituisce il costo della creazione di un gap.
		* @return il valore del parametro d
	 */
	public int costoCreazione() { return d; }

	/**
		* Restituisce il costo dell'estensione di un gap.
		* @return il valore del parametro e
	 */
	public int costoEstensione() { return e; }


	/**
		* Ridefinizione del metodo <code>toString()</code> 
		* @return Stringa descrittiva della classe.
	 */
	public String toString() 
	{
		// For FISSA only d is shown, since e equals it: (4, 4) prints "costo gap = 4" and (11, 1)
		// prints "costo gap = 11 + 1".
		if (tipo == FISSA) return "costo gap = " +d;
		else return "costo gap = " + d + " + " +e; 
	}


} // fine
