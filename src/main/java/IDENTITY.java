/** Matrice di sostituzione identità: 1 tra aminoacidi uguali, 0 altrimenti.
	@see MatriceSostituzione
 */
public class IDENTITY extends MatriceSostituzione
{
   /** Costruttore.
    */
	public IDENTITY()
	{
		super("IDENTITY");
		int[][] m = new int[20][20];
		for (int i=0; i<20; i++)
			m[i][i] = 1;
		impostaMatrice(m);
	}
}
