/*
 * The parser walks the text once with a shared cursor, pos, through three levels: parseSum calls
 * parseProduct, which calls parseFactor. Each level advances pos past what it consumes and returns
 * a lambda tree. No arithmetic happens until evaluate() is called on the result of parse(). pos is
 * never reset, so each instance parses its text only once.
 */
package expression;

/**
 * Parses what the calculator keys type: numbers (with a decimal point), + - * / with * and /
 * before + and -, left to right within a level, and a leading minus on any number. Anything else
 * throws IllegalArgumentException (NumberFormatException for a malformed number).
 * For example "2+3*-4" gives -10.0 and "7/2-1" gives 2.5.
 */
public class ExpressionParser {

    public interface Expression {
        double evaluate();
    }

    public final String text;
    /**
     * Index of the next unread character. It starts at 0.
     */
    public int pos;

    public ExpressionParser(String text) {
        this.text = text;
    }

    public Expression parse() {
        Expression expression = parseSum();
        // Anything parseSum could not consume, such as a space or a bracket, ends the parse here.
        // For example, "1+2 " fails at 3.
        if (pos < text.length()) {
            throw new IllegalArgumentException("Unexpected '" + text.charAt(pos) + "' at " + pos);
        }
        return expression;
    }

    private Expression parseSum() {
        Expression left = parseProduct();
        while (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
            char operator = text.charAt(pos++);
            // Copied into new locals because a lambda can only capture effectively final
            // variables, and left is reassigned on each pass.
            Expression leftOperand = left;
            Expression rightOperand = parseProduct();
            // Each pass wraps the tree built so far as the left operand, which makes the operators
            // left-associative. For "8-3-2" this gives (8-3)-2 = 3, not 8-(3-2).
            left = operator == '+' ? () -> leftOperand.evaluate() + rightOperand.evaluate() : () -> leftOperand.evaluate() - rightOperand.evaluate();
        }
        return left;
    }

    private Expression parseProduct() {
        Expression left = parseFactor();
        while (pos < text.length() && (text.charAt(pos) == '*' || text.charAt(pos) == '/')) {
            char operator = text.charAt(pos++);
            Expression leftOperand = left;
            Expression rightOperand = parseFactor();
            // Double division does not throw, so "1/0" evaluates to Infinity and "0/0" to NaN.
            left = operator == '*' ? () -> leftOperand.evaluate() * rightOperand.evaluate() : () -> leftOperand.evaluate() / rightOperand.evaluate();
        }
        return left;
    }

    private Expression parseFactor() {
        // Recurses, so stacked minus signs work: "--5" evaluates to 5.
        if (pos < text.length() && text.charAt(pos) == '-') {
            pos++;
            Expression operand = parseFactor();
            return () -> -operand.evaluate();
        }
        int start = pos;
        // Digits and dots are collected without checking their order. "1.2.3" passes this loop and
        // then fails in parseDouble with NumberFormatException.
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        // Empty text, or an operator with no number after it as in "3+", throws here.
        if (start == pos) {
            throw new IllegalArgumentException("Number expected at " + pos);
        }
        double value = Double.parseDouble(text.substring(start, pos));
        return () -> value;
    }
}
