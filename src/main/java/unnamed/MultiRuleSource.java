/*
 * BaseRuleSource subtype whose constructor passes the context and the rule array through
 * unchanged.
 */
package unnamed;

public final class MultiRuleSource extends BaseRuleSource {
    public MultiRuleSource(RuleContext context, Rule[] rules) {
        super(context, rules);
    }
}
