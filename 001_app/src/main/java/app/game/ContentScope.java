/*
 * Three-way scope choice: meta content, non-meta content, or both.
 */
package app.game;

public enum ContentScope 
{
	META, 
	NON_META, 
	BOTH
}
