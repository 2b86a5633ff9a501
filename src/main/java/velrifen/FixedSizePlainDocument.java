/*
 * Rejects any insertion that would push the length past maxSize with BadLocationException, instead
 * of truncating. With maxSize 8 and length 6, "ab" fits and "abc" throws.
 */
package velrifen;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class FixedSizePlainDocument extends PlainDocument {

    int maxSize;

    public FixedSizePlainDocument(int maxSize) {
        this.maxSize = maxSize;
    }

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {

        if ((getLength() + str.length()) <= maxSize) {
            super.insertString(offs, str, a);
        }
        else {
            throw new BadLocationException("Insertion exceeds max size of document", offs);
        }
    }
}
