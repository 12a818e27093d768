package app.cert;

import java.security.cert.X509Certificate;

/**
 * 证书转换器
 */
public interface CertificateTransformer {

    /**
     * 转换证书
     *
     * @param input 输入证书
     * @return 转换后的证书
     */
    X509Certificate transform(X509Certificate input);
}
