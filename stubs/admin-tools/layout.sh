#!/bin/sh
# Makes an installation layout of stand-ins under the folder given (never under /etc or /opt):
#   etc/PSConfig.properties, etc/AMConfig.properties  bootstrap properties (-DPS_CONFIG_DIR=<folder>/etc)
#   opt/<portal>/{bin,lib}, opt/<identity>/bin, appserver/bin  admin programs, links to ./record
#   opt/<portal>/samples, opt/<portal>/export/locale  French and Japanese samples for ConfigureL10N
#   calls.log  what the admin programs were asked
# Usage: sh stubs/admin-tools/layout.sh <folder>
set -e
root=$(cd "$1" && pwd)
record=$(cd "$(dirname "$0")" && pwd)/record
if [ "$(uname)" = Linux ]; then ps=portal; is=identity; else ps=SUNWps; is=SUNWam; fi
mkdir -p "$root/etc" "$root/opt/$ps/bin" "$root/opt/$ps/lib" "$root/opt/$is/bin" "$root/appserver/bin" \
         "$root/opt/$ps/samples/desktop" "$root/opt/$ps/export/locale"
: > "$root/calls.log"
for t in $ps/bin/dpadmin $ps/bin/rwadmin $ps/bin/deploy $ps/bin/undeploy \
         $ps/lib/pdeploy $ps/lib/par $ps/lib/isconfig $ps/lib/searchconfig $ps/lib/wcconfig \
         $ps/lib/postinstall_Base $ps/lib/postinstall_Container $ps/lib/postinstall_Portlet \
         $ps/lib/config_Base $ps/lib/scrubds_Base $ps/lib/remove_Portlet $ps/lib/remove_Base \
         $ps/lib/postinstall_NLP $ps/lib/remove_NLP \
         $is/bin/amadmin $is/bin/ldapmodify $is/bin/ldapsearch; do
    ln -sf "$record" "$root/opt/$t"
done
ln -sf "$record" "$root/appserver/bin/asadmin"
cat > "$root/etc/PSConfig.properties" <<EOP
COMPONENTS_TO_CONFIGURE=Portal Server,Netlet Proxy
BASEDIR=$root/opt
IDSAME_BASEDIR=$root/opt
NLP_BASEDIR=$root/opt
NLP_GATEWAY_PROFILE=default
DEPLOY_TYPE=SUNONE
DEPLOY_DIR=$root/appserver
DEPLOY_INSTANCE=server1
DEPLOY_URI=/portal
DEPLOY_ADMIN=admin
DEPLOY_ADMIN_PORT=4848
com.iplanet.am.server.protocol=http
com.iplanet.am.server.host=localhost
com.iplanet.am.server.port=8080
DS_HOST=localhost
DS_PORT=389
DS_DIRMGR_DN=cn=Directory Manager
com.sun.identity.authentication.super.user=uid=amAdmin,ou=People,dc=example,dc=com
com.iplanet.am.defaultOrg=dc=example,dc=com
com.iplanet.am.rootsuffix=dc=example,dc=com
EOP
echo "com.iplanet.am.rootsuffix=dc=example,dc=com" > "$root/etc/AMConfig.properties"
for loc in fr ja; do
    echo "<DisplayProfile config=\"[PS_CONFIG_DIR]/desktop\" lang=\"$loc\"/>" > "$root/opt/$ps/samples/desktop/dp-org_$loc.xml"
    echo "<DisplayProfile lang=\"$loc\"/>" > "$root/opt/$ps/samples/desktop/dp-providers_$loc.xml"
    echo "title=$loc" > "$root/opt/$ps/export/locale/desktop_$loc.properties"
done
echo "title=Desktop" > "$root/opt/$ps/export/locale/desktop.properties"
