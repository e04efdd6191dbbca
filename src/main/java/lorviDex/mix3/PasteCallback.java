/*
 * Receives the chosen channel indices and bus value when a paste is confirmed.
 */
package lorviDex.mix3;

import java.util.List;

public interface PasteCallback
{
	void pasteConfirmed(List targetIndices, int busIndex);
}
