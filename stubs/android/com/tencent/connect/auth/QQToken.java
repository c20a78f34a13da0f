// Stand-in for the QQ open SDK's QQToken: an empty token, since nobody is signed in here.
package com.tencent.connect.auth;

public class QQToken {
}
