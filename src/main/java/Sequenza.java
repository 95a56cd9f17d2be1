/** Classe che gestisce una sequenza genica di aminoacidi.
	Gli aminoacidi che compongono la sequenza sono memorizzati nella stringa <code>a</code>
	Inoltre è memorizzato, per ogni posizione dell'aminoacido, l'indice ("elemento") dell'aminoacido.
	Il nome della sequenza è memorizzato in <code>nome</code>
	@see MatriceSostituzione
 */
public class Sequenza
{
	// nome della sequenza
	private String nome;

	// aminoacidi costituenti la sequenza
	private String a;

	// indici degli elementi per ogni aminoacidi costituenti la sequenza
	private int[] b;


	/** Costruttore.
		@param unNome è il nome della sequenza
	*/
	public Sequenza(String unNome)
	{ 
		nome = unNome;		
		a = "";
	}

	/** Costruttore di default.
		Crea una sequenza vuota.
	*/
	public Sequenza()
	{ 
		// b stays null until impostaAminoacidi runs, so indiceAminoacido throws
		// NullPointerException on a sequence that was never set.
		nome = "";
		a = "";
	}

 /** Azzera la sequenza aminoacidica
	 */
	public void azzera()
	{ a = ""; }


 /** Restituisce il nome della Sequenza
	@return il nome della sequenza
	 */
	public String leggiNome()
	{ return nome; }


 /** Imposta il nome della Sequenza
	@param nuovoNome è il nome da assegnare alla sequenza
	 */
	public void impostaNome(String nuovoNome)
	{ nome = nuovoNome; }


 /** Restituisce la lunghezza della Sequenza
	 */
	public int lunghezza()
	{ return a.length(); }


   /** Crea l'array degli elementi a partire dalla sequenza di aminoacidi.
	@param elencoAminoacidi è la sequenza di aminoacidi da elaborare
	@return l'esito dell'elaborazione: 0 se va a buon fine, -1 altrimenti
	*/
	public int impostaAminoacidi(String elencoAminoacidi)
	{
		int esito = 0;

		// elimina gli spazi esterni e rende maiuscole le lettere
		elencoAminoacidi = elencoAminoacidi.trim();
		elencoAminoacidi = elencoAminoacidi.toUpperCase();
		// The cleaned text is stored even when it contains unknown letters, so lunghezza counts
		// them.
		a = elencoAminoacidi;

		// grandezza dell'array 
		int n = a.length();

		// creazione e popolamento dell'array degli indici
		b = new int[n];
		// The position in this string is the matrix row or column: "HEAG" gives 8, 6, 0, 7.
		String ordine = new String("ARNDCQEGHILKMFPSTWYV"); 

		// The loop stops at the first unknown character; later entries of b stay 0 and the method
		// returns -1. An empty string leaves b empty and returns 0.
		for(int i=0; i<n && esito == 0; i++)
		{
			char c = a.charAt(i);
			b[i] = ordine.indexOf(c);
			if (b[i] == -1) esito = -1;
		}

		return esito;
	}


	/** Estrae il nome della sequenza e la sequenza di aminoacidi
	@return la stringa di output
	*/
	public String toString() 
	{ return nome + ":  " + a; }


	/** Estrae la sequenza di aminoacidi
	@return la stringa con la sequenza aminoacidica
	*/
	public String leggiSequenza() 
	{ return a; }


	/** Estrae l'aminoacido data la posizione
	@param i è la posizione
	@return l'aminoacido
	*/
	public char aminoacido(int i) 
	{ return a.charAt(i); }


	/** Estrae l'elemento della matrice per un aminoacido data la posizione
	@param i è la posizione
	@return l'indice dell'aminoacido
	*/
	public int indiceAminoacido(int i) 
	{ return b[i]; }


}
