import java.util.Vector;

/**
 * Alignment with free end gaps: the first row and column stay 0, and the best score is taken
 * anywhere on the last row or column. Scores inside the matrix are not clamped at 0.
 */
public class AllinParziale extends Allineamento
{
private int [][] s; // matrice punteggi
private byte [][] p; // matrice puntatori: 1->sinistra, 2->diagonale, 4->su
  
public AllinParziale (Sequenza sequenza1, Sequenza sequenza2, MatriceSostituzione matrice, Penalitue0Gap penalitàGap)
	{
	super (sequenza1,sequenza2,matrice,penalitàGap);
	/* costruisco le matrici e le inizializzo */
	int n = sequenza1.lunghezza();
	int m = sequenza2.lunghezza();
	s = new int [n+1] [m+1]; // i punteggi sono tutti uguali a 0 e i puntatori a NULL (ossia 0)
	p = new byte [n+1] [m+1];
	}
	
/**
 * Same recurrence as the global version but without border initialisation. Border pointers stay 0,
 * so a gap starting next to the border is always charged d.
 */
public void eseguiAllineamento()
	{
	Sequenza a = sequenza1(); // estraggo le sequenze di aminoacidi
	Sequenza b = sequenza2();

	MatriceSostituzione mat = matriceSostituzione();
	Penalitue0Gap pg = penalitàGap();
	
	int i;
	int j;
	
	int n = a.lunghezza();
	int m = b.lunghezza ();
	int d = pg.costoCreazione();
	int e = pg.costoEstensione();
	
	/* calcolo i punteggi e i puntatori */
	for (i=1; i<n+1; i++) // matrice dei punteggi
		{
		for (j=1; j<m+1; j++) // colonne
			{
			int s1,s2,s4,max;	// punteggi ipotetici (1->sinistra 2->diagonale 4->alto)
			byte prec; // direzione
			
			prec = 1; // direzione di preferenza
	
			int x = a.indiceAminoacido(i-1); // numero dell'aminoacido i-esimo di alfa
			int y = b.indiceAminoacido(j-1);
			
			if (p[i][j-1]==1) 
				s1 = s[i][j-1]-e;	 // allineo un gap con un aminoacido della sequenza beta
			else
				s1 = s[i][j-1]-d;	 // nuovo gap di sbarramento
				
			s2 = s[i-1][j-1]+mat.punteggio(x,y);				// allineo due aminoacidi
			
			if (p[i-1][j]==4) 
				s4 = s[i-1][j]-e;	 // allineo un aminoacido della sequenza alfa con un gap
			else
				s4 = s[i-1][j]-d;
				
			max = s1; // assumo come punteggio ottimo quello a sinistra
			if (s2>max) // se la direzione diagonale fornisce punteggio migliore
				{
				prec = 2;
				max = s2;
				}
			else
			if (s2==max) // se i due punteggi sono uguali
				prec = (byte) (prec + 2); // posso andare sia a sinistra che in diagonale
			if (s4>max)  // se la direzione in alto fornisce punteggio migliore
				{
				prec = 4;
				max = s4;
				}
			else
			if (s4==max) // se i due punteggi sono uguali
				prec = (byte) (prec + 4); // aggiungo anche la direzione in alto

			/* memorizzo punteggi e puntatori */
			
			s[i][j] = max;
			p[i][j] = prec;
			
			} // for j
		}
	}

public String[] percorsoOttimo()
	{
	Sequenza a = sequenza1(); // estraggo le sequenze di aminoacidi
	Sequenza b = sequenza2();
	MatriceSostituzione mat = matriceSostituzione();
	Penalitue0Gap pg = penalitàGap();
	
	Vector v = new Vector(); // conterrà i passaggi (bit) del percorso di punteggio ottimo
	String percorso = "";
	int n = a.lunghezza(); // seq di riga, alfa
	int m = b.lunghezza(); // seq di colonna, beta

	/* memorizzo codificati i percorsi ottimi */	
	int pmax = maxPunteggio();
	// Every end cell holding the best score starts its own traceback, giving one alignment per
	// equally good ending.
	for (int q=0; q<m+1; q++)
		if (s[n][q]==pmax) // cerco sull'ultima riga il q tale per cui massimo punteggio di allineamento
			risaliPercorso (n,q,v,percorso);
	// Stops before n so the corner s[n][m], already checked on the last row, is not traced twice.
	for (int q=0; q<n; q++)
		if (s[q][m]==pmax) // cerco sull'ultima colonna il q tale per cui massimo punteggio di allineamento
			risaliPercorso (q,m,v,percorso);
			
	/* costruisco le visualizzazioni dei percorsi */
	int z = v.size(); // numero dei percorsi ottimi
	String [] arr = new String[5*z]; // array di stringhe in cui memorizzare l'allineamento
	
	int k = 0; // indice percorso corrente
	int i = 0; // indice di arr
	while (k<z) // per ogni percorso ottimo
		{
		int x = 0 ; // indice della sequenza1
		int y = 0; // indice della sequenza2
		arr[i] = ""; // inserisco le stringhe vuote nell'array arr
		arr[i+1] = "";
		arr[i+2] = "";
		String s = (String)v.elementAt(k);
		int contaMatch = 0;
		int contaPositivi = 0; // contatore delle identità e dei simboli + relativi ad un allineamento
		int lunghPercorso = s.length();
		
		/* i gap iniziali non contano nella lunghezza dell'allineamento */
		int t = s.length()-1;
		char c1 = s.charAt(t);
		boolean finito;
		if (c1=='1' || c1=='4')
			finito = false;
		else
			finito=true;
		// If the whole path is one gap run, the length drops to 0. This happens when the best
		// score is 0 and the all-gap path from (n,0) qualifies; Math.round of the resulting NaN
		// then prints 0%.
		while (finito==false && t>=0)
			{
			if (s.charAt(t)==c1) // caratteri uguali: decremento lunghezza e indice percorso
				{
				lunghPercorso--;
				t--;
				}
			else
				finito=true;
			}
		
		
		for (int j=s.length()-1; j>=0; j--)
			{
			char c = s.charAt(j);
			if (c=='1') // punto a sinistra: gap nella sequenza alfa
				{
				arr[i] = arr[i] + "-";
				arr[i+1] = arr[i+1] + " ";
				arr[i+2] = arr[i+2] + b.aminoacido(y);
				y++;
				}
			else if (c=='2') // punto in diagonale: confronto tra due aminoacidi
				{
				arr[i] = arr[i] + a.aminoacido(x);
				if (a.aminoacido(x)==b.aminoacido(y))
					{
					arr[i+1] = arr[i+1] + a.aminoacido(x);
					contaMatch++;
					contaPositivi++;
					}
				else
				if (mat.punteggio(a.indiceAminoacido(x),b.indiceAminoacido(y))>0)
					{
					arr[i+1] = arr[i+1] + "+";
					contaPositivi++;
					}
				else
					arr[i+1] = arr[i+1] + " ";
				arr[i+2] = arr[i+2] + b.aminoacido(y);
				x++;
				y++;
				}
			else // devo essere necessariamente il 3° caso: punto in alto, gap nella sequenza beta
				{
				arr[i] = arr[i] + a.aminoacido(x);
				arr[i+1] = arr[i+1] + " ";
				arr[i+2] = arr[i+2] + "-";
				x++;
				}
			} // for j
		arr[i+3] = "punteggio =  "+maxPunteggio()+" con "+mat+" "+pg;
		arr[i+4] = "identità = "+contaMatch+"/"+lunghPercorso+" ("+Math.round(((double)contaMatch)/lunghPercorso*100)+"%) ";
		arr[i+4] += " positivi = "+contaPositivi+"/"+lunghPercorso+" ("+Math.round(((double)contaPositivi)/lunghPercorso*100)+"%)" ;
		k++; // percorso ottimo successivo
		i=i+5; // passo al blocco di 5 righe del prossimo allineamento
		} // z
	
	return arr;
	}
	
/**
 * Starts from s[n][0], which is always 0, so the result is never negative. The column scan skips
 * s[n][m], already seen on the last row.
 */
public int maxPunteggio()
	{
	Sequenza a = sequenza1(); // estraggo le sequenze di aminoacidi
	Sequenza b = sequenza2();
	int n = a.lunghezza(); // aminoacidi della sequenza1
	int m = b.lunghezza ();// aminoacidi della sequenza2
	
	/* cerco sull'ultima riga */
	int pmax = s[n][0];
	for (int q=1; q<m+1; q++)
		if (s[n][q]>pmax)
			pmax = s[n][q];
	/* cerco sull'ultima colonna */
	for (int q=0; q<n; q++)
		if (s[q][m]>pmax)
			pmax = s[q][m];
	return pmax;
	}

/**
 * Like the global traceback, but it ends at any border cell. The remaining steps are padded with
 * up or left moves so every path starts at (0,0), where the display counters x and y begin.
 */
private void risaliPercorso (int i, int j, Vector v, String percorso)
	{
	int z = p[i][j];
	if (i==0||j==0) // retrocedendo sono arrivato a colonna o riga di bordo (prima avanzo in alto e poi a sinistra)
		{
		// At most one of the two loops runs, since i or j is already 0.
		while (i>0) // riempio con bit "alto"
			{
			percorso = percorso + "4";
			i--;
			}
		while (j>0) // riempio con bit "sinistra"
			{
			percorso = percorso + "1";
			j--;
			}
		v.addElement(percorso);
		}
	
	else
	if (z==1) // punto a sinistra
			risaliPercorso (i,j-1,v,percorso+"1");
	else
	if (z==2) // punto in diagonale
			risaliPercorso (i-1,j-1,v,percorso+"2");
	else
	if (z==4) // punto in alto
			risaliPercorso (i-1,j,v,percorso+"4");

	else
	if (z==3) // devo andare sia a sinistra che in diagonale
		{
		risaliPercorso (i,j-1,v,percorso+"1"); // percorso nuovo sx
		risaliPercorso (i-1,j-1,v,percorso+"2"); // percorso nuovo diag
		}
			
	else
	if (z==5) // devo andare sia a sinistra che in alto
		{
		risaliPercorso (i,j-1,v,percorso+"1"); // percorso nuovo sx
		risaliPercorso (i-1,j,v,percorso+"4"); // percorso nuovo alto
		}
		
	else
	if (z==6) // devo andare sia  in diagonale che in alto
		{
		// Here the up branch is explored before the diagonal, so its paths come first in v.
		risaliPercorso (i-1,j,v,percorso+"4"); // percorso nuovo in alto
		risaliPercorso (i-1,j-1,v,percorso+"2"); // percorso nuovo diag
		}

	else
	if (z==7) // devo andare sia a sinistra che in diagonale  che in alto
		{
		risaliPercorso (i,j-1,v,percorso+"1"); // percorso nuovo sx
		risaliPercorso (i-1,j-1,v,percorso+"2"); // percorso nuovo diag
		risaliPercorso (i-1,j,v,percorso+"4"); // percorso nuovo alto
		}

	}
	
}
