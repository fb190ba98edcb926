/*
 * Integer bounding box whose equality treats all empty boxes as equal, where empty means all-zero
 * or inverted.
 */
package com.jalbemex.frm.vmap;

public final class Envelope {
    public Envelope() {
	super();
	// With max values at -1 and min values at 0, a fresh envelope is inverted and so counts as
	// empty.
	maxX = -1;
	maxY = -1;
    }

    public int maxX;
    public int maxY;
    public int minX;
    public int minY;

    private boolean isEmpty() {
	if ((this.maxX == 0 && this.maxY == 0 && this.minX == 0 && this.minY == 0)
		|| this.maxX < this.minX || this.maxY < this.minY)
	    return true;
	return false;
    }

    @Override
    public final boolean equals(Object envelope) {
	if (envelope == null || !(envelope instanceof Envelope))
	    return false;
	Envelope other = (Envelope) envelope;
	if (this.isEmpty())
	    return other.isEmpty();
	if (this.maxX == other.maxX && this.maxY == other.maxY
		&& this.minX == other.minX && this.minY == other.minY)
	    return true;
	return false;
    }
}
