/*
 * Holds an access token, its secret and an account name, either parsed from a token response by
 * the string constructor or filled in through setters. Equality and hash code use only the token
 * and the secret, so two instances that differ only in name compare equal and land in the same
 * hash bucket.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.utils.StringUtils;

import java.io.Serializable;

public class TencentAccessToken implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String accessToken;
    private String accessSecret;
    private String name;

    public TencentAccessToken() {
        // default constructor
    }

    /**
     * Each field is read from the response text by the key of its query parameter: oauth_token for
     * the token, oauth_token_secret for the secret and name for the account name.
     */
    public TencentAccessToken(String responseString) {
        this.accessToken = StringUtils.getQueryParam("oauth_token", responseString);
        this.accessSecret = StringUtils.getQueryParam("oauth_token_secret", responseString);
        this.name = StringUtils.getQueryParam("name", responseString);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TencentAccessToken other = (TencentAccessToken) obj;
        // Null-safe comparison: two null secrets match and a null against a non-null does not; the
        // same rule is then applied to the token.
        if (accessSecret == null)
        {
            if (other.accessSecret != null)
                return false;
        }
        else if (!accessSecret.equals(other.accessSecret))
            return false;
        if (accessToken == null)
        {
            if (other.accessToken != null)
                return false;
        }
        else if (!accessToken.equals(other.accessToken))
            return false;
        return true;
    }

    public String getAccessSecret()
    {
        return this.accessSecret;
    }

    public String getAccessToken()
    {
        return this.accessToken;
    }

    protected String getName()
    {
        return this.name;
    }

    @Override
    public int hashCode()
    {
        // Combines the secret, then the token, with the 31 multiplier, which matches the two
        // fields that equals compares. A null field adds 0, so an instance with both fields null
        // hashes to 31*(31*1+0)+0 = 961.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((accessSecret == null) ? 0 : accessSecret.hashCode());
        result = prime * result + ((accessToken == null) ? 0 : accessToken.hashCode());
        return result;
    }

    public void setAccessSecret(String accessSecret)
    {
        this.accessSecret = accessSecret;
    }

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    protected void setName(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return "TencentAccessToken [accessToken=" + accessToken + ", accessSecret=" + accessSecret + ", name=" + name + "]";
    }
}
