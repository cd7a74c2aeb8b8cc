// Replacement for the player library's memento type: saved state of a resource.
package mobi.charmer.ffplayerlib.mementos;

import java.io.Serializable;

public interface ObjectMemento extends Serializable {
}
