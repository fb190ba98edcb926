/*
 * Empty Serializable base class; extending it makes the response models serializable.
 */
package airport.api.model;

import java.io.Serializable;

public class BaseBean implements Serializable {

	public BaseBean() {
		super();
	}

}
