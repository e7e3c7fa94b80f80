/*
 * Body kinds: World moves only dynamic bodies, and pushes them only out of static ones.
 */
package es.zallano.physicsengine2d.variables;

public class Types {

	public enum TYPE {
		DINAMYC, STATIC
	}

}
