/*
 * Pairs a verse with one Juz; both fields start null.
 */
package app.model;

public class VersePair 
{
	public Verse verse;
	public Juz juz;
}
