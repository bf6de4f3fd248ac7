/*
 * Builds a default cell format, changes its alignment, wrapping and bottom border, clones it and
 * prints both, then builds a bold 12-point font format and formats a number with grouping.
 */
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.base.format.FontFormat;
import com.tf.cvcalc.base.format.FormatData;

// A caller's part: builds a cell format and a font format, and formats a number.
public class FormatExample {
  public static void main(String[] args) {
    CellFormat cell = CellFormat.createDefault();
    // Alignment 2 is accepted, because the setter keeps values from 0 to 15.
    cell.setAlignment(2);
    cell.setWrapped(true);
    cell.setBorderBottom((byte) 1);
    // The clone is a separate object, yet it compares equal to the cell.
    CellFormat clone = (CellFormat) cell.clone();
    System.out.println("cell: " + cell);
    System.out.println("alignment " + cell.getAlignment() + ", wrapped " + cell.isWrapped()
        + ", some border " + cell.hasSomeBorder());
    System.out.println("clone equals cell: " + clone.equals(cell));

    FontFormat font = new FontFormat("Dialog", 12F, (byte) 0, true, false, (byte) 0, false, (byte) 0);
    System.out.println("font format: " + font);
    System.out.println("font: " + font.getFont());

    System.out.println("number: " + FormatData.formatNumber(1234567.5, true));
  }
}
