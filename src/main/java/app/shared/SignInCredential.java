package app.shared;

/**
 * A sign-in credential; W is the tenant it signs in to.
 */
public class SignInCredential {
    public String tenantId;
}
