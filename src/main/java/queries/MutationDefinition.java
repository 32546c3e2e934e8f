/*
 * Writes the customerUpdate root field into a mutation's shared buffer: the field name goes
 * through startField, then the arguments and selection set are appended by hand. It fits as the
 * definition handed to ObservableBuilder.buildMutation, which wraps this text in mutation{...}.
 */
package queries;

import app.storefront.CustomerUpdateInput;
import app.storefront.MutationQuery;
import app.storefront.MutationQueryDefinition;

import querysupport.BuilderBase;

/**
 * Writes a customer mutation's root field. Kind 23: customerUpdate with the customer's access token
 * and the update input, selecting the updated customer and the user errors.
 */
public final class MutationDefinition implements MutationQueryDefinition {
    public final int kind;
    public final String accessToken;
    public final CustomerUpdateInput input;

    public MutationDefinition(int kind, String accessToken, CustomerUpdateInput input) {
        this.kind = kind;
        this.accessToken = accessToken;
        this.input = input;
    }

    @Override
    public void define(MutationQuery mutation) {
        mutation.startField("customerUpdate");
        // The text goes into the same buffer startField just wrote to, so the arguments follow the
        // field name directly, as in customerUpdate(customerAccessToken:"t",customer:...).
        StringBuilder builder = (StringBuilder) mutation.queryBuilder;
        builder.append("(customerAccessToken:");
        // Quoted and escaped, so a quote or backslash in the token can't end the literal early.
        BuilderBase.writeString(builder, accessToken);
        builder.append(",customer:");
        input.appendTo(builder);
        builder.append("){customer{firstName lastName phone} customerUserErrors{field message}}");
    }
}
