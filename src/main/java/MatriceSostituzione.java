/** Classe che memorizza una matrice di sostituzione.
	@see Allineamento
 */

public abstract class MatriceSostituzione
{
	/**
	 * m stays null until impostaMatrice is called, so punteggio throws NullPointerException before
	 * then.
	 */
	private int[][] m;
	private String tipo;

   /** Costruttore. 
	@param unTipo e' il nome della matrice di sostituzione
    */
	public MatriceSostituzione(String unTipo)   
	{ tipo =  unTipo; }


   /** Imposta la matrice.
	@param unaMatrice e' la matrice di sostituzione da memorizzare
    */
	public void impostaMatrice(int[][] unaMatrice) { m = unaMatrice; }

 
   /** Restituisce il tipo della matrice
	@return il nome della matrice
    */
	public String leggiTipo() { return tipo; }

		/** Ridefinizione del metodo <code>toString()</code> di
	Object.
	@return Stringa descrittiva della matrice di sostituzione.
    */
	public String toString() 
	{ return "matrice = " + leggiTipo(); }
 
   /** Restituisce il punteggio di sostituzione tra 2 aminoacidi
		@param i e' l'indice dell'aminoacido da utilizzare per righe
		@param j e' l'indice dell'aminoacido da utilizzare per colonne
		@return il punteggio per {i,j} della matrice
    */
	public int punteggio(int i, int j) {return m[i][j];}

}
