import java.util.Vector;

/**
 * Global alignment over both full sequences, with separate gap opening (d) and extension (e)
 * costs. eseguiAllineamento must run before scores or paths are read.
 */
public class AllinGlobale extends Allineamento
{
private int [][] s; // matrice punteggi
/**
 * On a tie the bits are summed, so p can also hold 3, 5, 6 or 7. After filling, 0 stays only at
 * (0,0).
 */
private byte [][] p; // matrice puntatori: 1->sinistra, 2->diagonale, 4->su
  
public AllinGlobale (Sequenza sequenza1, Sequenza sequenza2, MatriceSostituzione matrice, Penalitue0Gap penalitàGap)
	{
	super (sequenza1, sequenza2, matrice, penalitàGap);
	/* costruisco le matrici e le inizializzo */
	int n = sequenza1.lunghezza();
	int m = sequenza2.lunghezza();
	s = new int [n+1] [m+1]; // i punteggi sono tutti uguali a 0 e i puntatori a NULL (ossia 0)
	p = new byte [n+1] [m+1];
	}
	
/**
 * Fills s row by row, so the left, diagonal and upper cells are ready before each cell. Needs n
 * and m of at least 1, since s[1][0] and s[0][1] are always written.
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
	/* prima riga e prima colonna, comporta anche penalità di gap */
	s[1][0] = -d;	// cella (0,1)
	p[1][0] = 4;			// punta in alto
	for (i=2; i<n+1; i++)	// in colonna
		{
		// A leading gap of length i costs d for its first position and e for each further one;
		// with d=10 and e=1, s[3][0] = -12.
		s[i][0] = -d-(i-1)*e;	// cella (0,i)
		p[i][0] = 4;			// punta in alto
		}
	s[0][1] = -d;	// cella (1,0)
	p[0][1] = 1;			// punta a sinistra 
	for (j=2; j<m+1; j++) // in riga
		{
		s[0][j] = -d-(j-1)*e;	// cella (j,0)
		p[0][j] = 1;			// punta a sinistra
		}
		
	for (i=1; i<n+1; i++) // matrice dei punteggi
		{
		for (j=1; j<m+1; j++) // colonne
			{
			int s1,s2,s4,max;	// punteggi ipotetici (1->sinistra 2->diagonale 4->alto)
			byte prec; // direzione
			
			// Left wins by default; an equal score from another direction adds its bit instead of
			// replacing it.
			prec = 1; // direzione di preferenza
	
			int x = a.indiceAminoacido(i-1); // numero dell'aminoacido i-esimo di alfa
			int y = b.indiceAminoacido(j-1);
			
			// Only a pure left pointer (exactly 1) counts as continuing a gap; a tied pointer such
			// as 3 or 5 is charged the opening cost d.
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
			// Compared with the running max, so an s4 equal to a diagonal winner gives 6, and an
			// s4 beating both resets prec to 4.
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
		} // for i

	}
	
/**
 * Score of the full alignment; it is 0 until eseguiAllineamento has run, since s starts
 * zero-filled.
 */
public int maxPunteggio()
	{
	Sequenza a = sequenza1(); // estraggo le sequenze di aminoacidi
	Sequenza b = sequenza2();
	int n = a.lunghezza();
	int m = b.lunghezza ();
	return s[n][m];
	}
	
/**
 * Returns five lines per optimal path: alfa row, match row, beta row, score line, then identity
 * and positive counts.
 */
public String[] percorsoOttimo()
	{
	Sequenza a = sequenza1(); // estraggo le sequenze di aminoacidi
	Sequenza b = sequenza2();
	MatriceSostituzione mat = matriceSostituzione();
	Penalitue0Gap pg = penalitàGap();
	
	Vector v = new Vector(); // conterrà i passaggi (bit) del percorso di punteggio ottimo
	String percorso = "";
	int n = a.lunghezza();
	int m = b.lunghezza();

	/* memorizzo codificati i percorsi ottimi */
	risaliPercorso (n,m,v,percorso);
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
		// The traceback appends steps from the end, so the string is read backwards to print from
		// the first residue.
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
				// The middle row shows the residue on identity, + when the substitution score is
				// positive, and a blank otherwise.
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
		// Percentages are over all columns, gaps included; 30 identities over 42 columns print
		// 71%.
		arr[i+4] = "identità = "+contaMatch+"/"+lunghPercorso+" ("+Math.round(((double)contaMatch)/lunghPercorso*100)+"%) ";
		arr[i+4] += " positivi = "+contaPositivi+"/"+lunghPercorso+" ("+Math.round(((double)contaPositivi)/lunghPercorso*100)+"%)" ;
		k++; // percorso ottimo successivo
		i=i+5; // passo al blocco di 5 righe del prossimo allineamento
		} // z 																										
	return arr;
	}

/**
 * Collects every optimal path by branching on tie pointers. Each tie can double or triple the
 * number of paths, and recursion depth reaches n+m.
 */
private void risaliPercorso (int i, int j, Vector v, String percorso)
	{
	int z = p[i][j];
	// Border cells point up or left, so every branch ends at (0,0), the only cell with pointer 0.
	if (i==0&&j==0) // retrocedendo sono arrivato alla cella (0,0)
		v.addElement(percorso);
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
		// Strings are immutable, so each branch extends the same prefix. The call order fixes the
		// order of paths in v.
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
