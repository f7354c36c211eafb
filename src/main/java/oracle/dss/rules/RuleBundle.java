package oracle.dss.rules;

/**
 * An ordered set of style rules. (The rules themselves come with the rules issue.)
 */
public class RuleBundle
{
}
